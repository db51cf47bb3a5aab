// Stand-in for Firebase Storage's StorageTask (see FirebaseStorage). The transfer is done when the
// task is made; listeners hear its outcome on the main thread through play-services-tasks.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class StorageTask<S> {
    private final Task<S> task;

    StorageTask(Task<S> task) {
        this.task = task;
    }

    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** A finished transfer reports its progress once. */
    public StorageTask<S> addOnProgressListener(OnProgressListener<? super S> listener) {
        task.addOnSuccessListener(listener::onProgress);
        return this;
    }

    /** A transfer done at once never pauses. */
    public StorageTask<S> addOnPausedListener(OnPausedListener<? super S> listener) {
        return this;
    }
}
