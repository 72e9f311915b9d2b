/*
 * Reaches the chat screen the way the app does, by tapping the chat button and starting
 * MainChatActivity with the intent that tap produced. It then sends three inputs and checks which
 * ones ended up in the list.
 */
package net.velnodex.com.rolldice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainChatActivityTest {

  @Test
  public void sentMessagesShowUnderTheUsersNameAndStay() {
    System.setProperty("firebase.user", "Ann");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.chatButton).performClick();
    Intent started = shadowOf(main).getNextStartedActivity();
    MainChatActivity chat = Robolectric.buildActivity(MainChatActivity.class, started).setup().get();

    EditText input = chat.findViewById(R.id.messageInput);
    // The empty third entry checks that blank input adds no line.
    for (String text : new String[] {"hello", "good luck", ""}) {
      input.setText(text);
      chat.findViewById(R.id.sendButton).performClick();
    }
    ListAdapter list = ((ListView) chat.findViewById(R.id.messageList)).getAdapter();
    assertEquals(2, list.getCount());
    assertEquals("Ann: hello", list.getItem(0));
    assertEquals("Ann: good luck", list.getItem(1));
    assertEquals("", input.getText().toString());

    // A second instance built from the same intent still shows both messages because the message
    // list is static and shared by all instances.
    chat = Robolectric.buildActivity(MainChatActivity.class, started).setup().get();
    assertEquals(2, ((ListView) chat.findViewById(R.id.messageList)).getAdapter().getCount());
  }
}
