/*
 * Plays an animated splash and then opens LoginActivityV2. After one second the umbrella icon
 * shrinks to 30% and slides by an offset taken from the logo's size. Meanwhile the logo appears
 * with fab_animation, and a second later the welcome text and bottom layout are shown. The login
 * screen starts two seconds after the slide ends. Every delay goes through one Handler, which
 * onDestroy empties so no step runs after the activity is gone.
 */
package com.torriren.easylife.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreActivity;

public class SplashScreenActivityV2 extends CoreActivity {

    ImageView easyLifeLogoIV, umbrellaIconIV;
    View bottomLayout;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_v2);
        umbrellaIconIV = findViewById(R.id.umbrellaIcon);
        easyLifeLogoIV = findViewById(R.id.easylifeLogo);
        bottomLayout = findViewById(R.id.bottomLayout);

        handler.postDelayed(() -> {
            umbrellaIconIV.animate().scaleX(0.3f).scaleY(0.3f).setDuration(1000).start();
            // Sizes are read inside the delayed post, after layout, where they are no longer 0.
            // Offsets are absolute pixels: a logo 235 wide and 135 high gives x = 100 and y =
            // (int)(100 - 135) = -35, moving the icon up.
            int x =  (int) (easyLifeLogoIV.getWidth()/2.35);
            int y = (int) (easyLifeLogoIV.getHeight()/1.35 - easyLifeLogoIV.getHeight());
            TranslateAnimation animation = new TranslateAnimation(0, 0,0,x,0, 0, 0, y);
            animation.setDuration(1000);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                    Animation slide = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_animation);
                    easyLifeLogoIV.setVisibility(View.VISIBLE);
                    easyLifeLogoIV.startAnimation(slide);
                    handler.postDelayed(() -> {
                        findViewById(R.id.welcomeTV).setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                    }, 1000);
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    // A TranslateAnimation only moves the drawing, so once it is cleared the same
                    // offset is set as real translation; otherwise the icon would snap back.
                    umbrellaIconIV.clearAnimation();
                    umbrellaIconIV.setTranslationX(x);
                    umbrellaIconIV.setTranslationY(y);
                    handler.postDelayed(() -> {
                        startActivity(new Intent(SplashScreenActivityV2.this, LoginActivityV2.class));
                        finish();
                    }, 2000);
                }

                @Override
                public void onAnimationRepeat(Animation a) {}
            });

            umbrellaIconIV.startAnimation(animation);
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
