package com.welnora.purchase;

import android.app.Activity;
import android.content.Intent;

import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * Starts a fresh API server stand-in for each test and points the app's base-URL setting at it.
 * Network calls and their results run on the test thread; timers wait for {@link #timer}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ApiServer server;
    protected final TestScheduler timer = new TestScheduler();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start(0);
        SharedPreferencesUtils.getSpInstance().edit().clear().commit();
        SharedPreferencesUtils.saveBaseUrl(server.baseUrl());
        SharedPreferencesUtils.saveNewPrivacyAgreement(false);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The system starts the image loader's provider from the manifest; Robolectric does not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.welnora.purchase.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        // Runs ButterKnife's posted re-enable, so no click of the next test is dropped.
        ShadowLooper.idleMainLooper();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Stores the seed user as logged in, as a successful login does. */
    protected void logIn() throws Exception {
        com.welnora.purchase.model.user.UserInfoBean user = com.alibaba.fastjson.JSON.toJavaObject(
                server.users.byStore(101), com.welnora.purchase.model.user.UserInfoBean.class);
        SharedPreferencesUtils.saveUserInfo(user);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    /** The screen the activity started last, or null. */
    protected static String startedScreen(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A click as a user makes it; ButterKnife ignores further clicks until the main looper idles. */
    protected static void tap(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(android.view.View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The picture a selectable mark shows in its current state. */
    protected static int art(android.view.View mark) {
        return Shadows.shadowOf(((android.widget.ImageView) mark).getDrawable().getCurrent()).getCreatedFromResId();
    }

    /** Confirms the common tip dialog the last tap opened. */
    protected static void confirmDialog() {
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /** Opens the screen the activity started last, from its Intent, as a user reaching it would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
