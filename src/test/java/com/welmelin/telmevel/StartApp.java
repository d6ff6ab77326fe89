package com.welmelin.telmevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): starts the app as Android does, with Robolectric as its host and the
 * back-end stand-in running: the Application of the manifest, then its launcher activity, and
 * prints each screen the app reaches (activity, title, texts shown), accepting the privacy
 * consent as a user would. Runs only when asked:
 * mvn -q test -Dtest=StartApp -Dtelmevel.start=true -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Caps the walk so that two screens starting each other in turn cannot loop forever; at most
     * ten screens are printed.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() {
        // Without the system property the test counts as skipped, not failed, so a normal test run
        // passes over it.
        Assume.assumeTrue("run with -Dtelmevel.start=true", Boolean.getBoolean("telmevel.start"));
        ServerStandIn server = ServerStandIn.start();
        System.out.println("back-end stand-in at " + server.url());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        // The start intent comes from the manifest through the package manager; if it is null, the
        // loop below runs no pass at all.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int i = 0; intent != null && i < MAX_SCREENS; i++) {
            Activity activity = launch(intent);
            print(activity);
            // Consent is accepted only after printing, so the printout shows the dialog as the
            // user first meets it.
            acceptConsent();
            // Idling runs the work the screen posted, including any activity it starts after
            // consent, before the next started intent is read.
            AppTestSupport.idleFor(3000);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // launched once; null ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("no further screen starts by itself");
    }

    private static Activity launch(Intent intent) {
        try {
            // The intent's component class is loaded by name; asSubclass throws ClassCastException
            // if that class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // are laid out before they are printed.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The privacy consent of the first launch: the user agrees. */
    private static void acceptConsent() {
        // The shown-dialogs list can still hold dialogs that were dismissed, hence the isShowing
        // check; every showing dialog with the agree text gets a click, not just the first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) {
                continue;
            }
            // A null result means this dialog has no view bearing the agree text, so it is left
            // alone.
            View agree = AppTestSupport.findByText(dialog.getWindow().getDecorView(), "同意并使用");
            if (agree != null) {
                System.out.println("  -> the user agrees: 同意并使用");
                AppTestSupport.click(agree);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName());
        System.out.println("   title: " + activity.getTitle() + titleBar(activity.getWindow().getDecorView()));
        System.out.println("   texts: " + texts(activity.getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("   dialog: " + dialog.getClass().getSimpleName() + " "
                        + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    /**
     * Depth-first search for the first view whose class simple name is TitleBar. A hidden TitleBar
     * yields an empty string, and the search then goes on to later siblings.
     */
    private static String titleBar(View root) {
        if (root.getClass().getSimpleName().equals("TitleBar")) {
            return root.getVisibility() == View.VISIBLE ? " / title bar " + texts(root) : "";
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String found = titleBar(((ViewGroup) root).getChildAt(i));
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * A hidden view is skipped together with its whole subtree. Any TextView, buttons included,
     * adds its text, cut at 60 characters: a 75-character label prints its first 60 characters
     * plus an ellipsis. An empty EditText adds its hint in brackets instead.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.length() > 60 ? text.subSequence(0, 60) + "…" : text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
