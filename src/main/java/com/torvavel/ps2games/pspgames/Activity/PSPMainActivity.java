/*
 * Runs the home screen. It wires each menu layout and icon to its click listener, shows or hides
 * the games-related views according to MyApplication.showGamesIcon, and starts an in-app update
 * check. The check uses one shared UpdateManager.instance, put into immediate or flexible mode by
 * MyApplication.immediateUpdate, with a handler and a check listener queued on its
 * appUpdateInfoTask. A back press either opens an exit bottom sheet with its own native ad or
 * closes the task's activities. The page native ad follows the same nativeAdOnResume rule as the
 * other screens.
 */
package com.torvavel.ps2games.pspgames.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.install.model.AppUpdateType;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateInfoSuccessListener;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.ExitButtonClickListener;
import unnamed.ExitLayoutClickListener;
import unnamed.FlexibleUpdateCallback;
import unnamed.FlexibleUpdateInfoHandler;
import unnamed.GamesClickListener;
import unnamed.GamesPopupClickListener;
import unnamed.ImmediateUpdateCallback;
import unnamed.ImmediateUpdateInfoHandler;
import unnamed.MoreAppsClickListener;
import unnamed.PlayCoreTask;
import unnamed.QuizClickListener;
import unnamed.RateUsClickListener;
import unnamed.ShareClickListener;
import unnamed.SmsMessagesClickListener;
import unnamed.SuccessListenerEntry;
import unnamed.UpdateCheckListener;
import unnamed.UpdateExecutors;

@SuppressLint("CustomSplashScreen")
public class PSPMainActivity extends AppCompatActivity {

    /**
     * View references filled in onCreate; qgViewLayout and the two icons follow the showGamesIcon
     * switch.
     */
    public LinearLayout startLayout, rateUsLayout, shareLayout, quizLayout, gamesLayout,qgViewLayout;
    public RelativeLayout smsMessagesLayout;
    public LottieAnimationView gamesImage, moreImage;

    /**
     * Points to the shared UpdateManager.instance once onCreate picks a mode. It stays null when
     * immediateUpdate is neither "Yes" nor "No".
     */
    public UpdateManager updateManager;

    @Override
    public final void onBackPressed() {
        // The global backPressed flag is set on every back press, before either branch runs.
        MyApplication.backPressed = true;

        if (MyApplication.showExitDialog.equalsIgnoreCase("Yes")) {
            final BottomSheetDialog bottomSheetDialog = new
                    BottomSheetDialog(PSPMainActivity.this);

            View sheetView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
            bottomSheetDialog.setContentView(sheetView);
            // Touches outside the sheet do not close it; the two exit listeners attached below
            // receive the dialog.
            bottomSheetDialog.setCanceledOnTouchOutside(false);

            ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            // The parent container was just given a transparent background, so only the sheet
            // layout's own background is drawn.
            bottomSheetDialog.show();

            LinearLayout exitLayout = sheetView.findViewById(R.id.llExit);
            TextView exitButton = sheetView.findViewById(R.id.btnExit);
            exitLayout.setOnClickListener(new ExitLayoutClickListener(this, bottomSheetDialog));
            exitButton.setOnClickListener(new ExitButtonClickListener(this, bottomSheetDialog));

            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = true;
            // The exit ad goes into the sheet's own frame with isExitDialogAd true and "Yes". The
            // page ad is loaded with false and "No".
            FrameLayout frameLayout = sheetView.findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPMainActivity.this, frameLayout, "Yes");
            // LOAD NATIVE BANNER  SERVER SIDE
        } else {
            // Without the sheet, finishAffinity closes this activity and the activities below it
            // in the task that share its affinity.
            finishAffinity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Installs a VM policy built with no detections, which replaces any VM policy that was
        // active, so no VM-level StrictMode checks run.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        startLayout = findViewById(R.id.llStart);
        rateUsLayout = findViewById(R.id.llRateUs);
        shareLayout = findViewById(R.id.llShare);
        quizLayout = findViewById(R.id.llQuiz);
        gamesLayout = findViewById(R.id.llGames);
        qgViewLayout = findViewById(R.id.llQGView);

        smsMessagesLayout = findViewById(R.id.llSMSMessages);
        gamesImage = findViewById(R.id.imgGames);
        moreImage = findViewById(R.id.imgMore);

        startLayout.setOnClickListener(new BackClickListener(this, 1));

        quizLayout.setOnClickListener(new QuizClickListener(this, 1));

        gamesLayout.setOnClickListener(new GamesClickListener(this, 0));
        rateUsLayout.setOnClickListener(new RateUsClickListener(0));
        shareLayout.setOnClickListener(new ShareClickListener(this, 0));

        //Games Popup
        gamesImage.setOnClickListener(new GamesPopupClickListener(1, this));
        //Games Popup

        smsMessagesLayout.setOnClickListener(new SmsMessagesClickListener(this, 0));

        moreImage.setOnClickListener(new MoreAppsClickListener(0));

        // One switch drives four views; any value other than "Yes", compared ignoring case, hides
        // all of them.
        if (MyApplication.showGamesIcon.equalsIgnoreCase("Yes")) {
            gamesImage.setVisibility(View.VISIBLE);
            moreImage.setVisibility(View.VISIBLE);
            smsMessagesLayout.setVisibility(View.VISIBLE);
            qgViewLayout.setVisibility(View.VISIBLE);
        } else {
            gamesImage.setVisibility(View.GONE);
            moreImage.setVisibility(View.GONE);
            smsMessagesLayout.setVisibility(View.GONE);
            qgViewLayout.setVisibility(View.GONE);
        }

        // "Yes" selects the immediate update mode, "No" the flexible one
        UpdateManager.UpdateCallback updateCallback = null;
        // Each branch creates UpdateManager.instance only when it is null, so a later onCreate
        // reuses it and overwrites its mode. Any other value leaves updateCallback null and skips
        // the check below.
        if (MyApplication.immediateUpdate.equalsIgnoreCase("Yes")) {
            if (UpdateManager.instance == null) {
                UpdateManager.instance = new UpdateManager(this);
            }
            Log.d("InAppUpdateManager", "Instance created");
            UpdateManager immediateManager = UpdateManager.instance;
            Log.d("InAppUpdateManager", "Set update mode to : ".concat("IMMEDIATE"));
            immediateManager.mode = AppUpdateType.IMMEDIATE;
            updateManager = immediateManager;
            // The immediate info handler is queued on the shared appUpdateInfoTask ahead of the
            // check listener added later, and dispatchIfComplete is called after each add.
            UpdateInfoSuccessListener infoListener = new UpdateInfoSuccessListener(new ImmediateUpdateInfoHandler());
            PlayCoreTask infoTask = immediateManager.appUpdateInfoTask;
            infoTask.listenerQueue.add(new SuccessListenerEntry(UpdateExecutors.defaultExecutor, infoListener));
            infoTask.dispatchIfComplete();
            updateCallback = new ImmediateUpdateCallback();
        } else if (MyApplication.immediateUpdate.equalsIgnoreCase("No")) {
            if (UpdateManager.instance == null) {
                UpdateManager.instance = new UpdateManager(this);
            }
            Log.d("InAppUpdateManager", "Instance created");
            UpdateManager flexibleManager = UpdateManager.instance;
            Log.d("InAppUpdateManager", "Set update mode to : ".concat("FLEXIBLE"));
            flexibleManager.mode = AppUpdateType.FLEXIBLE;
            updateManager = flexibleManager;
            // Same sequence as the immediate branch, but with the flexible info handler and
            // callback.
            UpdateInfoSuccessListener infoListener = new UpdateInfoSuccessListener(new FlexibleUpdateInfoHandler());
            PlayCoreTask infoTask = flexibleManager.appUpdateInfoTask;
            infoTask.listenerQueue.add(new SuccessListenerEntry(UpdateExecutors.defaultExecutor, infoListener));
            infoTask.dispatchIfComplete();
            updateCallback = new FlexibleUpdateCallback();
        }

        // Runs only when a mode was chosen above, which is also when updateManager has been set.
        if (updateCallback != null) {
            updateManager.updateCallback = updateCallback;
            // The install-state listener is registered only in flexible mode. Immediate mode does
            // without it.
            if (updateManager.mode == AppUpdateType.FLEXIBLE) {
                updateManager.appUpdateManager.registerListener(updateManager.installStateListener);
            }
            Log.d("InAppUpdateManager", "Checking for updates");
            // UpdateCheckListener gets the whole manager, so it can read the mode and callback set
            // just above.
            UpdateCheckListener checkListener = new UpdateCheckListener(updateManager);
            PlayCoreTask infoTask = updateManager.appUpdateInfoTask;
            infoTask.listenerQueue.add(new SuccessListenerEntry(UpdateExecutors.defaultExecutor, checkListener));
            infoTask.dispatchIfComplete();
        }

        // Same ad rule as elsewhere: "No" loads it once here, "Yes" loads it in onResume.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("No")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPMainActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only asks the VM for finalization and collection; nothing is guaranteed to be freed.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // With "Yes", the home screen ad reloads every time the activity resumes.
        if (MyApplication.nativeAdOnResume.equalsIgnoreCase("Yes")) {
            // LOAD NATIVE BANNER  SERVER SIDE
            MyApplication.isExitDialogAd = false;
            FrameLayout frameLayout = findViewById(R.id.native_ad_google);
            AdManager.getInstance().showNativeAd(PSPMainActivity.this, frameLayout, "No");
            // LOAD NATIVE BANNER  SERVER SIDE
        }
    }
}
