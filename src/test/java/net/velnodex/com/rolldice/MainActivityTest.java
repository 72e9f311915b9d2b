/*
 * Robolectric tests of MainActivity. launch saves a roll count in the "MyAwesomeScore"
 * preferences, sets the signed-in user through the firebase.user property, and then builds the
 * activity. roll taps the roll button, and the other helpers read a view's text or which die face
 * is shown. The tests cover the count shown at start, counting and saving rolls, the score as the
 * sum of the faces, the rank rules, and opening the chat.
 */
package net.velnodex.com.rolldice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private static MainActivity launch(int savedScore) {
    // commit writes synchronously, so the count is stored before the activity reads it during
    // setup.
    RuntimeEnvironment.getApplication().getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE)
        .edit().putInt("score", savedScore).commit();
    // The property stays set for the rest of the JVM, including later tests.
    System.setProperty("firebase.user", "Ann");
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static MainActivity roll(MainActivity activity) {
    activity.findViewById(R.id.rollButton).performClick();
    return activity;
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static int face(MainActivity activity, int id) {
    int shown = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    // Maps the drawable id to a face from 1 to 6. An image not in the list gives indexOf -1, so
    // the result is 0, which the left > 0 check rejects.
    return Arrays.asList(R.drawable.dice1, R.drawable.dice2, R.drawable.dice3,
        R.drawable.dice4, R.drawable.dice5, R.drawable.dice6).indexOf(shown) + 1;
  }

  @Test
  public void startShowsTheSavedCount() {
    // No count is saved here, so the counter starts at 0.
    assertEquals("0 TIMES", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.txtCounter));
    assertEquals("41 TIMES", text(launch(41), R.id.txtCounter));
  }

  @Test
  public void rollCountsSavesAndShowsTheTotalOfTheFacesShown() {
    // Two rolls from 0 bring the counter to 2. After a roll it shows only the number, without "
    // TIMES".
    MainActivity activity = roll(roll(launch(0)));
    assertEquals("2", text(activity, R.id.txtCounter));
    int left = face(activity, R.id.leftDice), right = face(activity, R.id.rightDice);
    assertEquals(true, left > 0 && right > 0);
    assertEquals(String.valueOf(left + right), text(activity, R.id.scoreNumber));
    assertEquals(2, activity.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).getInt("score", 0));
    assertEquals("Welcome, Ann", text(activity, R.id.txtWelcome));
    // A count of 2 keeps the lowest rank.
    assertEquals("Novice", text(activity, R.id.rankStatus));
  }

  @Test
  public void rankRules() {
    // 99 plus one roll gives 100, which is the Starter rank and shows the promotion toast.
    assertEquals("Starter", text(roll(launch(99)), R.id.rankStatus));
    assertEquals("Congrats! Promoted to Starter!", ShadowToast.getTextOfLatestToast());

    // 499 plus one roll gives 500: Guardian, red text, and the welcome line hidden.
    MainActivity activity = roll(launch(499));
    assertEquals("Guardian", text(activity, R.id.rankStatus));
    assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.rankStatus)).getCurrentTextColor());
    assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtWelcome).getVisibility());

    // 999 plus one roll gives 1000, which is Diamond.
    assertEquals("Diamond", text(roll(launch(999)), R.id.rankStatus));
  }

  @Test
  public void chatButtonStartsTheChat() {
    MainActivity activity = launch(0);
    activity.findViewById(R.id.chatButton).performClick();
    assertEquals(MainChatActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
