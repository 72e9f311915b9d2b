/*
 * Chat screen that adds each typed message to a list as "name: text", using the signed-in user's
 * display name, and shows that list through an adapter. The list is static, so a new instance of
 * the screen shows the messages sent earlier in the same process.
 */
package net.velnodex.com.rolldice;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class MainChatActivity extends AppCompatActivity {

  /**
   * The messages sent, each as "name: text"; kept for as long as the app runs.
   */
  private static final ArrayList<String> messages = new ArrayList<>();
  private ArrayAdapter<String> adapter;
  private EditText messageInput;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_chat);
    ListView messageList = findViewById(R.id.messageList);
    messageInput = findViewById(R.id.messageInput);
    Button sendBtn = findViewById(R.id.sendButton);

    // The adapter wraps the static list itself rather than a copy, so adding to messages and then
    // notifying the adapter is enough to show the new line.
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
    messageList.setAdapter(adapter);

    sendBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String text = messageInput.getText().toString();
        // Empty input adds nothing and leaves the field as it is.
        if (text.isEmpty()) {
          return;
        }
        // The name is looked up again on every send rather than stored once in onCreate.
        String name = FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
        messages.add(name + ": " + text);
        // The list was changed directly, so the ListView redraws only after this notification.
        adapter.notifyDataSetChanged();
        messageInput.setText("");
      }
    });
  }
}
