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

import com.calravia.yunketang.Backend;
import com.calravia.yunketang.R;
import com.calravia.yunketang.Ui;
import com.calravia.yunketang.application.BaseApplication;
import com.calravia.yunketang.consts.Const;
import com.calravia.yunketang.fragment.allopatry.been.LawCaseTypeDataBeen;
import com.calravia.yunketang.fragment.allopatry.been.LawcaseTypeBeen;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Test helpers for the remote-coordination screens: taps, rows, pickers and popups as a user meets them. */
final class Coord {

    private Coord() {
    }

    /** The tap throttle keeps its last tap time across tests while the clock restarts: forget it. */
    static void resetTaps() throws Exception {
        Ui.forgetTaps();
    }

    /** Signs the seed member in; the code countdown and tap throttle are static and outlive the last test. */
    static void signIn() throws Exception {
        resetTaps();
        BaseApplication.isstop = true;
        Ui.signIn();
    }

    /** The token another member gets by signing in with an SMS code, e.g. the seed lawyer 陈律师 (13800000001, id 901,
     *  certified); set as Const.TOKEN, the app's screens act as that member. */
    static String token(String phone) throws Exception {
        System.clearProperty("backend.code." + phone);
        post("", "/api/member/v1/sendcode", "{\"Phone\":\"" + phone + "\"}");
        String r = post("", "/api/member/v2/login", "{\"Phone\":\"" + phone + "\",\"Code\":\"" + Backend.smsCode(phone) + "\"}");
        return r.replaceAll(".*\"Token\": \"(\\w+)\".*", "$1");
    }

    /** Sends a request to the stand-in as the member holding the token, as the app does; returns the reply. */
    static String post(String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.start() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Token", token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Publishes a cooperation order in Beijing as the signed-in member and returns it as my order list shows it. */
    static LawCaseTypeDataBeen publish(String content) throws Exception {
        post(Const.TOKEN, "/api/Work/v1/submitorder", "{\"Province\":\"北京市\",\"City\":\"北京市\",\"OrderType\":0,\"CollType\":\"会见当事人\","
                + "\"Content\":\"" + content + "\",\"ContactMember\":\"张三\",\"ContactPhone\":\"13800000000\"}");
        String mine = post(Const.TOKEN, "/api/Work/v1/caselist", "{\"From\":1,\"State\":1,\"OrderType\":-1,\"PageSize\":50}");
        for (LawCaseTypeDataBeen c : new Gson().fromJson(mine, LawcaseTypeBeen.class).getData()) {
            if (content.equals(c.getContent())) {
                return c;
            }
        }
        throw new AssertionError("not published: " + content);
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
