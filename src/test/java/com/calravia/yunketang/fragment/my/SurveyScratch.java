package com.calravia.yunketang.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.calravia.yunketang.Ui;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SurveyScratch {
    @Test
    public void survey() throws Exception {
        Ui.signIn();
        String p = "com.calravia.yunketang.fragment.my.activity.";
        String list = System.getProperty("survey", "");
        for (String spec : list.split(";")) {
            if (spec.isEmpty()) continue;
            String[] parts = spec.split("\\|");
            Intent in = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[0].startsWith("com.") ? parts[0] : p + parts[0]));
            for (int i = 1; i < parts.length; i++) {
                String kv = parts[i]; String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
                if (k.startsWith("i:")) in.putExtra(k.substring(2), Integer.parseInt(v)); else in.putExtra(k, v);
            }
            System.out.println("######## " + spec);
            try {
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(in.getComponent().getClassName()), in).setup().get();
                Ui.settle(1500);
                dump(a.getWindow().getDecorView(), 0);
                System.out.println("toast: " + Ui.toast());
            } catch (Throwable t) {
                System.out.println("FAIL " + t);
                for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.calravia")) System.out.println("   at " + e);
                Throwable c = t.getCause();
                while (c != null) { System.out.println("  cause " + c); for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.calravia")) System.out.println("   at " + e); c = c.getCause(); }
            }
        }
    }

    static void dump(View v, int d) {
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < d; i++) s.append(' ');
        s.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { }
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof TextView || d < 3 || v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.ListView) System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), d + 1);
    }
}
