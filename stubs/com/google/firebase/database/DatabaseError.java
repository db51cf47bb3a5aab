// Stand-in for Firebase's DatabaseError (see FirebaseDatabase). The file-backed tree does not
// cancel reads, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
}
