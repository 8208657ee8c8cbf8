/*
 * Keeps the game closed until the player accepts a privacy policy and user agreement. On creation
 * it reads a stored acceptance flag. If the flag is set, it starts UnityPlayerActivity at once and
 * closes itself. Otherwise it shows the layout, sizes the views to the screen and waits for a
 * button. Agreeing stores the flag and starts the game. Refusing only closes this activity, so the
 * prompt comes back on each launch until accepted.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

public class MyPrivacyActivity extends Activity {

    /**
     * HTML for the WebView: light text with green links to the two policy pages, loaded with no
     * base URL.
     */
    final String privacyContent = "\n" +
            "<html><head><style>body { color: #F3F1D7; }</style></head><body>感谢您体验本游戏，体验前请先审慎阅读并同意 <a href=\"https://www.studio.example/privacy/privacy_cn.htm\" " +
            "style=\"color: #23e475;\">《隐私政策》</a>和<a href=\"https://www.studio.example/privacy/service_cn.htm\" " +
            "style=\"color: #23e475;\">《用户协议》</a>。\n" +
            "点击\"同意\"即表示您已阅读并同意该条款的内容。如您拒绝，将无法进入游戏。" +
            "</body></html>\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This has to run before any setContentView, since the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (GetPrivacyAccept()) {
            EnterUnityActivity();
        } else {
            setContentView(R.layout.mylayout);
            SetMyPrivacyUI();
        }
    }

    private void SetMyPrivacyUI() {
        ImageView tipBgImage = findViewById(R.id.tipbgImage);
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams tipBgImage_p = tipBgImage.getLayoutParams();
        // Margins are taken off the screen width. On a 1080-pixel-wide screen the background is
        // 1000 px wide and the text view is 920 px wide.
        tipBgImage_p.width = w - 80;
        tipBgImage.setLayoutParams(tipBgImage_p);

        WebView contentTips = findViewById(R.id.contentTextView);
        contentTips.loadDataWithBaseURL(null, privacyContent, "text/html", "utf-8", null);
        ViewGroup.LayoutParams contentTips_p = contentTips.getLayoutParams();
        contentTips_p.width = w - 160;
        contentTips.setLayoutParams(contentTips_p);
        contentTips.setBackgroundColor(Color.BLACK);

        Button refuseButton = findViewById(R.id.refuseButton);
        Button agreeButton = findViewById(R.id.agreeButton);
        // Button size scaled from a 1080x1920 reference layout
        int btnW = (int) (w * 270 / 1080f);
        int btnH = (int) (h * 90 / 1920f);
        ViewGroup.LayoutParams refuseButton_p = refuseButton.getLayoutParams();
        refuseButton_p.width = btnW;
        refuseButton_p.height = btnH;
        refuseButton.setLayoutParams(refuseButton_p);
        ViewGroup.LayoutParams agreeButton_p = agreeButton.getLayoutParams();
        agreeButton_p.width = btnW;
        agreeButton_p.height = btnH;
        agreeButton.setLayoutParams(agreeButton_p);

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPrivacyAccept(true);
                EnterUnityActivity();
            }
        });
    }

    private void EnterUnityActivity() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.unity3d.player.UnityPlayerActivity");
        startActivity(intent);
        // Finishing here keeps this screen off the back stack once the game is running.
        finish();
    }

    private void SetPrivacyAccept(boolean state) {
        SharedPreferences prefs = getSharedPreferences("PlayerPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as 1 or 0 under the same file and key that GetPrivacyAccept reads; apply() writes
        // to disk asynchronously.
        editor.putInt("PlayerAgreeState", state ? 1 : 0);
        editor.apply();
    }


    private boolean GetPrivacyAccept() {
        SharedPreferences prefs = getSharedPreferences("PlayerPrefs", MODE_PRIVATE);
        // A missing key defaults to 0, so a fresh install always shows the prompt.
        return prefs.getInt("PlayerAgreeState", 0) == 1;
    }
}
