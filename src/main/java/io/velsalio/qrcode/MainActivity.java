/*
 * Shows a launcher screen whose layout, label and button are looked up by name at run time, and
 * whose button opens the scanner activity.
 */
package io.velsalio.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.appcelerator.titanium.util.TiRHelper;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any of these ids stays zero if a lookup throws, because the catch below only prints the
        // stack trace.
        int activity_main=0;
        int textviewtemp=0;
        int app_name=0;
        int button=0;

        try
        {
            // Ids are resolved by resource name through TiRHelper instead of generated R
            // constants.
            activity_main = TiRHelper.getApplicationResource("layout.activity_main");
            textviewtemp = TiRHelper.getApplicationResource("id.textviewtemp");
            app_name = TiRHelper.getApplicationResource("string.app_name");
            button = TiRHelper.getApplicationResource("id.button");
        }
        catch (TiRHelper.ResourceNotFoundException e)
        {
            e.printStackTrace();
        }


        setContentView(activity_main);


        TextView text = findViewById(textviewtemp);
        text.setText(getResources().getString(app_name));

        Button b = findViewById(button);
        b.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new scanner activity on top of this screen.
        startActivity(new Intent(this, CaptureActivity.class));

    }
}
