package com.mitania.jumpool;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test
    public void resources() {
        assertEquals("Jumpool", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        a.setTheme(R.style.AppTheme);
        TextView t = new TextView(a);
        t.setText("x");
        a.setContentView(t);
    }
}
