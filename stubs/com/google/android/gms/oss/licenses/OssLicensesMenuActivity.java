// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which the registry does not
// serve: a plain activity with the licences screen's title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        // Shows only this title text, while the library's activity lists each bundled library and
        // opens its licence text on tap.
        TextView text = new TextView(this);
        text.setText("Open source licenses");
        setContentView(text);
    }
}
