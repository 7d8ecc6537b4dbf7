package com.calravia.yunketang.fragment.allopatry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Test helpers for the remote-coordination screens: taps, rows, pickers and popups as a user meets them. */
final class Coord {

    private Coord() {
    }

    /** The tap throttle keeps its last tap time across tests while the clock restarts: forget it. */
    static void resetTaps() throws Exception {
        Field f = BaseApplication.class.getDeclaredField("lastClick");
        f.setAccessible(true);
        long[] last = (long[]) f.get(null);
        last[0] = last[1] = Long.MIN_VALUE / 2;
    }

    /** Signs the seed member in; the code countdown and tap throttle are static and outlive the last test. */
    static void signIn() throws Exception {
        resetTaps();
        BaseApplication.isstop = true;
        Ui.signIn();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static int rows(View root, int listId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) root.findViewById(listId)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** Row pos of the list, laid out first so it exists. */
    static View row(View root, int listId, int pos) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String rowText(View root, int listId, int pos, int id) {
        return ((TextView) row(root, listId, pos).findViewById(id)).getText().toString();
    }

    /** Taps the view with the given id inside row pos, after the pause a user makes between taps (rows ignore
     *  taps within a second of the last one). */
    static void tapRow(View root, int listId, int pos, int id) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View row = row(root, listId, pos);
        (row.getId() == id ? row : row.findViewById(id)).performClick();
        Ui.settle(200);
    }

    /** Row pos of the list in the latest popup window (the drop-down menus). */
    static void tapPopupRow(int listId, int pos, int id) throws Exception {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(p.getContentView(), listId, pos, id);
    }

    /** Row pos of the list in the latest dialog (bottom sheets). */
    static void tapDialogRow(int listId, int pos, int id) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        tapRow(d.findViewById(android.R.id.content), listId, pos, id);
    }

    /** Opens a picker row (its data loads on a worker thread) and confirms the first choices. */
    static void pickFirst(Activity a, int rowId) throws Exception {
        AlertDialog d = null;
        for (int i = 0; i < 50 && d == null; i++) {
            a.findViewById(rowId).performClick();
            Ui.settle(100);
            Dialog last = ShadowDialog.getLatestDialog();
            if (last instanceof AlertDialog && last.isShowing()) {
                d = (AlertDialog) last;
            }
        }
        if (d == null) {
            throw new AssertionError("no picker");
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(100);
    }
}
