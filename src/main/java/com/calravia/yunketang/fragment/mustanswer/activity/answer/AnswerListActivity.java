/*
 * Shows a drawer screen whose left drawer lists a category tree and whose main area lists answer
 * contents, both fetched as JSON arrays with Volley. initView looks up the views, then
 * initDaAnAdapter and initListAdapter each attach an adapter to a RecyclerView and start the
 * request that fills it. The success listeners parse every outer element into an AnswerBeen that
 * holds a list of AnswerChildsBeen, then hand the whole list to the adapter in one step. Drawer
 * open and close events relabel the left or right button, and a click on line_invite toggles the
 * left drawer.
 */
package com.calravia.yunketang.fragment.mustanswer.activity.answer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.calravia.yunketang.R;
import com.calravia.yunketang.ali.StatusBarUtil;
import com.calravia.yunketang.application.BaseActivity;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.interfaces.OnRecyclerItemanswertwoListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerListActivity extends BaseActivity implements OnRecyclerItemanswertwoListener {
    private static final String TAG = "DrawerLayoutActivity";
    private DrawerLayout dl_layout;
    private Button btn_drawer_left;
    private Button btn_drawer_right;
    private TextView tv_drawer_center;
    private RecyclerView lv_drawer_left;
    private ListView lv_drawer_right;
    AutoLinearLayout line_invite;
    /**
     * Labels are looked up by position in LeftListListener and RightListListener. A position past
     * the end (5 or more here, 3 or more for settingArray) would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titleArray = new String[]{"首页", "新闻", "娱乐", "博客", "论坛"};
    private String[] settingArray = new String[]{"我的", "设置", "关于"};

    /**
     * Both loaders share these fields: each addXxxJson call overwrites request, so after initView
     * it refers to the tree request, which is started second; requestQueue is created by the first
     * call, reused by the second and stopped in onDestroy.
     */
    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    /**
     * lists collects parsed items for the left adapter and daanlist collects them for the answer
     * adapter. anserrbeen and DaAnList hold only the child list of the element being parsed and
     * are replaced for each element.
     */
    List<AnswerBeen> lists;
    List<AnswerBeen> daanlist;
    List<AnswerChildsBeen> anserrbeen;
    List<AnswerChildsBeen> DaAnList;
    private RecyclerView jiexi_rv;
    LeftAdapter adapter;
    SolutionAdapter solution;
    @Override
    public void initParms(Bundle parms) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView(View view) {
        dl_layout = (DrawerLayout) findViewById(R.id.dl_layout);
        dl_layout.addDrawerListener(new SlidingListener());

        line_invite = (AutoLinearLayout) findViewById(R.id.line_invite);
        btn_drawer_left = (Button) findViewById(R.id.btn_drawer_left);
        btn_drawer_right = (Button) findViewById(R.id.btn_drawer_right);
        tv_drawer_center = (TextView) findViewById(R.id.tv_drawer_center);
        btn_drawer_left.setOnClickListener(this);
        btn_drawer_right.setOnClickListener(this);
        line_invite.setOnClickListener(this);
        lv_drawer_left = (RecyclerView) findViewById(R.id.lv_drawer_left);
        jiexi_rv=(RecyclerView) findViewById(R.id.jiexi_rv);
        // The answer list is set up and requested before the tree. Each init creates its backing
        // list before sending its request, so the response listener always finds a non-null list
        // to append to.
        initDaAnAdapter();
        initListAdapter();
    }
    public void initListAdapter() {
        // The list is created before addLeftJson so the listener can append to it. The adapter
        // receives the list only after the whole response has been parsed.
        lists = new ArrayList<>();
        adapter =new LeftAdapter(AnswerListActivity.this);
        adapter.setOnItemClick(this);
        LinearLayoutManager firstManager = new LinearLayoutManager(this);
        lv_drawer_left.setLayoutManager(firstManager);
        lv_drawer_left.setAdapter(adapter);
        addLeftJson();
    }
    public void initDaAnAdapter() {
        daanlist = new ArrayList<>();
        solution =new SolutionAdapter(AnswerListActivity.this);
        solution.setOnItemClick(this);
        LinearLayoutManager firstManager = new LinearLayoutManager(this);
        jiexi_rv.setLayoutManager(firstManager);
        jiexi_rv.setAdapter(solution);
        addDaAnJson();
    }
    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
    }

    /**
     * Only line_invite is acted on: it opens the left drawer when it is closed and closes it when
     * it is open. Any exception is printed and swallowed, and other ids have no effect.
     */
    @Override
    public void widgetClick(View v) {
        try {

            if (v.getId() == R.id.line_invite) {
                if (dl_layout.isDrawerOpen(lv_drawer_left)) {
                    dl_layout.closeDrawer(lv_drawer_left);
                } else {
                    dl_layout.openDrawer(lv_drawer_left);
                }
            }
        } catch (Exception o) {
            o.printStackTrace();
        }

    }
    //加载左侧json
    public void addLeftJson() {
        // Volley delivers onResponse on the main thread, so the adapter can be updated directly at
        // the end of the loop.
        request = new JsonArrayRequest(Const.mapUrl("https://files.example/ceshi/tree.json"), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("集合长度", "进入解析:");
                for (int i = 0; i < response.length(); i++) {
                    try {
                        //循环外层Json数组
                        JSONObject object = response.getJSONObject(i);
                        AnswerBeen beens = new AnswerBeen();
                        //他外围的id
                        beens.setId(object.getString("Id"));
                        beens.setName(object.getString("Name"));
                        //获取完外围id后进入内部Json数组
                        String ff = object.getString("Childs");
                        JSONArray jsonArray = new JSONArray(ff);
                        // A new child list is made for each outer element, so beans never share
                        // their children. An empty Childs array leaves the list empty, and the
                        // bean is still added.
                        anserrbeen = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int v = 0; v < jsonArray.length(); v++) {
                                JSONObject objects = jsonArray.getJSONObject(v);
                                String id = objects.getString("Id");
                                String name = objects.getString("Name");
                                AnswerChildsBeen beann = new AnswerChildsBeen();
                                beann.setId(id);
                                beann.setName(name);
                                anserrbeen.add(beann);
                            }
                        }

                        Log.d("集合长度", "anserrbeen集合长度:" + anserrbeen.size());
                        beens.setChilds(anserrbeen);
                        lists.add(beens);
                        Log.d("集合长度", "集合长度:" + lists.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("集合长度", "集合长度:" + e);
                    }
                }
                // setLists and notifyDataSetChanged run once after all elements. For an empty
                // array they still run and refresh the list with no items.
                adapter.setLists(lists);
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the whole request fails, only the centre text changes and the list stays
                // empty.
                tv_drawer_center.setText("这里是");
            }
        });
        // The RequestQueue is created once and reused by both loaders.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }
    //加载答案

    //答案解析进行json解析
    public void addDaAnJson() {
        // Follows the same flow as addLeftJson, but each outer element also carries ChildId and
        // ChildName. Its inner array is under Contents, and its items store Content instead of
        // Name.
        request = new JsonArrayRequest(Const.mapUrl("https://files.example/ceshi/contents.json"), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("集合长度", "进入解析:");
                for (int i = 0; i < response.length(); i++) {
                    try {
                        //循环外层Json数组
                        JSONObject object = response.getJSONObject(i);
                        AnswerBeen beens = new AnswerBeen();
                        //他外围的id
                        beens.setId(object.getString("Id"));
                        beens.setName(object.getString("Name"));
                        beens.setChildId(object.getString("ChildId"));
                        beens.setChildName(object.getString("ChildName"));
                        //获取完外围id后进入内部Json数组
                        String ff = object.getString("Contents");
                        JSONArray jsonArray = new JSONArray(ff);
                        DaAnList = new ArrayList<>();
                        if (jsonArray.length() > 0) {
                            for (int v = 0; v < jsonArray.length(); v++) {
                                JSONObject objects = jsonArray.getJSONObject(v);
                                String id = objects.getString("Id");
                                String name = objects.getString("Content");
                                AnswerChildsBeen beann = new AnswerChildsBeen();
                                beann.setId(id);
                                beann.setContent(name);
                                DaAnList.add(beann);
                            }
                        }

                        Log.d("集合长度", "DaAnList集合长度:" + DaAnList.size());
                        beens.setChilds(DaAnList);
                        daanlist.add(beens);
                        Log.d("集合长度", "集合长度:" + lists.size());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("集合长度", "集合长度:" + e);
                    }
                }
                // daanlist is handed to the answer adapter only after the loop. Elements that fail
                // to parse are skipped, as in addLeftJson.
                solution.setLists(daanlist);
                solution.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                tv_drawer_center.setText("这里是");
            }
        });

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);

    }

    private class SlidingListener implements DrawerLayout.DrawerListener {
        /**
         * 拖拽滑动的时候
         *
         * @param slideOffset 与View展开的大小有关,0到1
         */
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        /**
         * DrawerLayout展开时
         */
        @Override
        public void onDrawerOpened(View drawerView) {
            // Any drawer other than the left list is treated as the right one when choosing which
            // button to relabel; the same rule applies on close.
            if (drawerView.getId() == R.id.lv_drawer_left) {
                btn_drawer_left.setText("关闭左边侧滑");
            } else {
                btn_drawer_right.setText("关闭右边侧滑");
            }
        }

        /**
         * DrawerLayout关闭时
         */
        @Override
        public void onDrawerClosed(View drawerView) {
            if (drawerView.getId() == R.id.lv_drawer_left) {
                btn_drawer_left.setText("打开左边侧滑");
            } else {
                btn_drawer_right.setText("打开右边侧滑");
            }
        }

        /**
         * 状态改变时
         */
        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    private class LeftListListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes titleArray directly, so the list this listener serves must have no
            // more rows than the array. After the text is set, all drawers are closed.
            String title = titleArray[position];
            tv_drawer_center.setText("这里是" + title + "页面");
            dl_layout.closeDrawers();
        }
    }

    private class RightListListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String title = settingArray[position];
            tv_drawer_center.setText("这里是" + title + "页面");
            dl_layout.closeDrawers();
        }
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answerlist;
    }

    /**
     * These are the click callbacks from both adapters, which register this activity through
     * setOnItemClick; they take no action.
     */
    @Override
    public void onRecyclerItemClick(View view, int postion) {

    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerTwoConmmentItemClick(View view, int position, int postion) {

    }

    @Override
    public void onRecyclerThreeConmmentItemClick(View view, int position, int postion, int threeposition, String ff) {

    }
}
