/*
 * Starts MainActivity as the launcher would and prints the text of every visible view. For each
 * view id named in the comma-separated taps property, it taps that view, prints the screen again,
 * and reports any activity the tap started.
 */
package net.velnodex.com.rolldice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part (see README): launches MainActivity, taps the views that -Dtaps names, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    print(activity.getWindow().getDecorView());
    // If the property is unset, splitting "" gives one empty name. Empty entries such as in "a,,b"
    // are skipped.
    for (String tap : System.getProperty("taps", "").split(",")) {
      if (tap.isEmpty()) continue;
      System.out.println("-- tap " + tap);
      // Turns an id name such as rollButton into its R.id value at run time.
      activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
      print(activity.getWindow().getDecorView());
      // Taking the next started intent removes it from the queue, so each tap reports only what
      // that tap started.
      Intent started = shadowOf(activity).getNextStartedActivity();
      if (started != null) System.out.println("started " + started.getComponent().getClassName());
    }
  }

  private static void print(View view) {
    // Views that are invisible or gone are skipped together with their whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
