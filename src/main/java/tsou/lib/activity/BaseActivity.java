/*
 * Gives subclasses a vertical LinearLayout body, set as the content view, plus a helper that
 * appends TextViews to it in call order.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain screen titled from the ExtraTitle extra when one is given. */
public class BaseActivity extends Activity {

    protected LinearLayout mBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("ExtraTitle");
        if (title != null) {
            setTitle(title);
        }
        mBody = new LinearLayout(this);
        mBody.setOrientation(LinearLayout.VERTICAL);
        setContentView(mBody);
    }

    /**
     * mBody exists only after onCreate here, so subclasses call this after super.onCreate; the
     * returned view lets callers restyle it.
     */
    protected TextView addText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        mBody.addView(view);
        return view;
    }
}
