// Stand-in for the Aliyun AUI AI-call screen com.aliyun.auikits.aicall.AUIAICallEntranceActivity (not served):
// a plain screen saying that the AI call service isn't available. Needs a manifest entry.
package com.aliyun.auikits.aicall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AUIAICallEntranceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("AI 通话服务在此不可用");
        setContentView(text);
    }
}
