/*
 * Runs a dice-rolling screen. onCreate finds the views, attaches the click listeners, then loads
 * the saved roll count from the private "MyAwesomeScore" preferences. Each roll picks two random
 * faces and adds them into neuScore. It then increments count, writes count back to preferences
 * and calls displayCounter, which refreshes the counter, score, rank label and welcome text.
 * initWidgets must run before setupListeners, because the listeners use the views it finds. A
 * second button opens MainChatActivity.
 */
package net.velnodex.com.rolldice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    String usrWelcome;
    /**
     * Index 0..5 maps to faces 1..6; for example, a random 2 shows dice3.
     */
    final int arr[] = { R.drawable.dice1, R.drawable.dice2, R.drawable.dice3,
            R.drawable.dice4, R.drawable.dice5, R.drawable.dice6 };//our 1st dice image array

    final int arr2[] = { R.drawable.dice1, R.drawable.dice2, R.drawable.dice3,
            R.drawable.dice4, R.drawable.dice5, R.drawable.dice6 };//2nd dice image array
  private Button rollButton;
    ImageView leftDice, rightDice;
  TextView txtCounter,txtCongrats,txtScore,txtScoreNum,rankStatus,txtWelcome;

  private static int counter;
    /**
     * Static, so the value is shared by every instance of this activity and outlives any one
     * instance; onCreate reloads it from preferences.
     */
    private static int count;
    private Button chatBtn;

  @Override
    protected void onCreate(Bundle savedInstanceState) {//entry point of the game
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
      initWidgets();
      setupListeners();

      SharedPreferences myPrefs = this.getSharedPreferences(
              "MyAwesomeScore", MODE_PRIVATE);
      // On first launch nothing is stored yet, so the count starts at 0.
      count = myPrefs.getInt("score", 0);//0 is the default value

      // Shows, for example, "12 TIMES"; later updates from displayCounter replace this with the
      // bare number.
      txtCounter.setText(String.valueOf(count));
      txtCounter.append(" TIMES");
      txtCounter.setVisibility(View.VISIBLE);
    }


  private void initWidgets() {
    rollButton = findViewById(R.id.rollButton);
    leftDice = findViewById(R.id.leftDice);
    rightDice = findViewById(R.id.rightDice);
    txtCounter = findViewById(R.id.txtCounter);
    txtCongrats = findViewById(R.id.congrats);

    txtScore = findViewById(R.id.scores);
    txtScoreNum = findViewById(R.id.scoreNumber);
    rankStatus = findViewById(R.id.rankStatus);
    chatBtn = findViewById(R.id.chatButton);
    txtWelcome = findViewById(R.id.txtWelcome);
  }
  /**
   * Sum of both faces, always between 2 and 12.
   */
  int neuScore;
  /**
   * Also calls goToChat at the end, so both buttons are wired here.
   */
  private void setupListeners() {
    rollButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Random rand = new Random();
        // nextInt(6) yields 0..5, which is used directly as an array index.
        int number = rand.nextInt(6);//1st dice result

        leftDice.setImageResource(arr[number]);
        int number2 = new Random().nextInt(6);//2nd dice result

        rightDice.setImageResource(arr2[number2]);

        // Each index gets +1 to become a face value: indices 2 and 4 give 3 + 5 = 8.
        neuScore = (number+1)+(number2+1);
        // increment the roll counter
       count++;

        // create the preferences' editor
        SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences(
            "MyAwesomeScore", MODE_PRIVATE).edit();

        // store the xml attribute and value
        editor.putInt("score", count);

        // commit the xml sharedpreferences file
        editor.commit();

        // show the value of counter onscreen
        displayCounter();


      }
    });

//chat
    goToChat();
  }

  /**
   * Only registers the listener; the chat screen opens on click.
   */
  private void goToChat() {
    chatBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent chatActivity = new Intent(MainActivity.this,MainChatActivity.class);
        startActivity(chatActivity);

      }
    });
  }



  /**
   * Called from the roll click after the new count has been committed to preferences.
   */
  private void displayCounter(){
    runOnUiThread (new Runnable() {
      @Override
      public void run() {
        txtCounter.setText(String.valueOf(count));
        txtCongrats.setVisibility(View.VISIBLE);
        txtScore.setVisibility(View.VISIBLE);
        txtScoreNum.setText(String.valueOf(neuScore));
        txtScoreNum.setVisibility(View.VISIBLE);
        // Shows the welcome text on every roll; for counts of 500 or more, a later branch hides it
        // again.
        setupWelcomeMessage();




        // The rank checks run in ascending order and are not exclusive, so the last matching
        // branch wins. For example, count 250 passes the Starter and Silver branches and ends on
        // "Silver".
        if(count<=99) {
         rankStatus.setText("Novice");
          rankStatus.setVisibility(View.VISIBLE);
        }

        if(count>=100) {
          rankStatus.setText("Starter");
          rankStatus.setVisibility(View.VISIBLE);

        }
        // The count grows by one per roll, so this exact-match toast appears once, on the roll
        // that reaches 100.
        if(count==100) {

          Toast.makeText(MainActivity.this,
                 "Congrats! Promoted to Starter!",
                 Toast.LENGTH_LONG).show();
        }
        if(count>=200)
        {
          rankStatus.setText("Silver");
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count>=300)
        {
          rankStatus.setText("Gold");
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count>=400)
        {
          rankStatus.setText("Master");
          rankStatus.setVisibility(View.VISIBLE);

        }
        // Guardian is the first rank that sets a colour. Later ranks keep this red unless they set
        // their own colour.
        if(count>=500)
        {
          rankStatus.setText("Guardian");
          rankStatus.setTextColor(Color.RED);
          rankStatus.setVisibility(View.VISIBLE);
          txtWelcome.setVisibility(View.INVISIBLE);
        }
        if(count==500){
          Toast.makeText(MainActivity.this,
                  "Wow!Amazing! Guardian rank!",
                  Toast.LENGTH_SHORT).show();
        }
        // The bold typeface set here carries into GENERAL, ELITE and VETERAN, none of which reset
        // it.
        if(count>=1000)
        {
          rankStatus.setText("Diamond");
          rankStatus.setTextColor(Color.BLUE);
          rankStatus.setTypeface(null, Typeface.BOLD);
          rankStatus.setVisibility(View.VISIBLE);

        }
        // At 1500 the label turns red, then blue and bold, then gray, and stays bold.
        if(count>=1500)
        {
          rankStatus.setText("GENERAL");
          rankStatus.setTextColor(Color.GRAY);
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count>=2000)
        {
          rankStatus.setText("ELITE");
          rankStatus.setTextColor(Color.GREEN);
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count>=5000)
        {
          rankStatus.setText("VETERAN");
          rankStatus.setTextColor(Color.MAGENTA);
          rankStatus.setVisibility(View.VISIBLE);

        }
        // From here on the typeface stays bold italic, because only this branch and ROLLER set it.
        if(count>=10000)
        {
          rankStatus.setText("VETERAN PRO");
          rankStatus.setTypeface(null, Typeface.BOLD_ITALIC);
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count==10000){
          Toast.makeText(MainActivity.this,
                  "You Rullz,you won game!",
                  Toast.LENGTH_LONG).show();
        }
        if(count>=100000)
        {
          rankStatus.setText("ROLLER");
          rankStatus.setTypeface(null, Typeface.BOLD_ITALIC);
          rankStatus.setTextColor(Color.WHITE);
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count==100000){
          Toast.makeText(MainActivity.this,
                  "Wow you are really the best!",
                  Toast.LENGTH_SHORT).show();
        }
        // The ROLLER MILLIONER branch changes only text and colour, so the bold italic from
        // earlier branches remains.
        if(count>=1000000)
        {
          rankStatus.setTextColor(Color.YELLOW);
          rankStatus.setText("ROLLER MILLIONER");
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count==1000000){
          Toast.makeText(MainActivity.this,
                  "You are crazy  player! keep up great job!",
                  Toast.LENGTH_SHORT).show();
        }
        // One billion still fits in an int.
        if(count>=1000000000)
        {
          rankStatus.setText("GOD");
          rankStatus.setTextColor(Color.DKGRAY);
          rankStatus.setVisibility(View.VISIBLE);

        }
        if(count==1000000000){
          Toast.makeText(MainActivity.this,
                  "You are haxor or you are really GREAT PRO PLAYER!",
                  Toast.LENGTH_LONG).show();
        }


      }

      // Defined inside the Runnable, this method reads the signed-in Firebase user's display name
      // into usrWelcome and shows it.
      private void setupWelcomeMessage() {
        FirebaseUser rollCurrentUser = FirebaseAuth.getInstance().getCurrentUser();
         usrWelcome = rollCurrentUser.getDisplayName();

        txtWelcome.setVisibility(View.VISIBLE);
        txtWelcome.setText("Welcome, "+usrWelcome);
      }
    });

  }
}
