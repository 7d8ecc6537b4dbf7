package com.calravia.yunketang.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private int results() {
        return ((RecyclerView) search.findViewById(R.id.recyc_result_list)).getAdapter().getItemCount();
    }

    @Test
    public void keywordSearchShowsResultsAndIsRemembered() throws Exception {
        Ui.type(search, R.id.edt_search, "合同");
        search.findViewById(R.id.rela_search).performClick();
        assertTrue(Ui.waitFor(() -> results() == 1));
        assertEquals(View.VISIBLE, search.findViewById(R.id.line_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.line_history).getVisibility());
        assertEquals("合同", SPUtils.getInstance(search).getHistoryList()[0]);

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.history_fl);
        assertEquals("合同", ((TextView) history.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        again.findViewById(R.id.image_details).performClick();
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void hotTagSearchesItsDomain() throws Exception {
        RecyclerView hot = search.findViewById(R.id.recyc_hot_search);
        assertTrue(Ui.waitFor(() -> hot.getAdapter().getItemCount() == 3));
        search.onRecyclerItemClick(search.findViewById(R.id.btn_text_lessiom), 1);
        assertEquals("刑事辩护", Ui.text(search, R.id.edt_search));
        assertTrue(Ui.waitFor(() -> results() == 2));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recy_history)).getAdapter().getItemCount());
    }

    @Test
    public void hotTagAfterLoadMoreShowsItsFirstPage() throws Exception {
        RecyclerView hot = search.findViewById(R.id.recyc_hot_search);
        assertTrue(Ui.waitFor(() -> hot.getAdapter().getItemCount() == 3));
        View tag = search.findViewById(R.id.btn_text_lessiom);
        Ui.type(search, R.id.edt_search, "合同");
        search.findViewById(R.id.rela_search).performClick();
        assertTrue(Ui.waitFor(() -> results() == 1));
        search.onLoadMore((RefreshLayout) search.findViewById(R.id.main_SmartRefresh));
        Ui.settle(1500);
        Ui.type(search, R.id.edt_search, "");
        search.onRecyclerItemClick(tag, 1);
        assertTrue(Ui.waitFor(() -> results() == 2));
    }

    @Test
    public void nothingFoundShowsTheEmptyNote() throws Exception {
        Ui.type(search, R.id.edt_search, "没有这门课");
        search.findViewById(R.id.rela_search).performClick();
        assertTrue(Ui.waitFor(() -> search.findViewById(R.id.order_default_no).getVisibility() == View.VISIBLE));
        assertEquals(0, results());
    }
}
