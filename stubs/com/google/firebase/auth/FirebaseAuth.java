// Stand-in for Firebase Authentication, a sign-in service not rebuilt: the signed-in user's name
// is the system property firebase.user; unset, nobody is signed in. Only the called members.
package com.google.firebase.auth;

public class FirebaseAuth {

  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  public static FirebaseAuth getInstance() {
    // Needs no initialized FirebaseApp, unlike Firebase, which throws then.
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    String name = System.getProperty("firebase.user");
    return name == null ? null : new FirebaseUser(name);
  }
}
