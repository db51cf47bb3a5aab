// Stand-in for Firebase Storage's StorageReference (see FirebaseStorage): a path in the folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File dir;
    private final String path;

    StorageReference(File dir, String path) {
        this.dir = dir;
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(dir, path.isEmpty() ? child : path + "/" + child);
    }

    private File stored() throws FileNotFoundException {
        File file = new File(dir, path);
        if (!file.isFile()) {
            // Firebase fails here with a StorageException whose code means the object was not
            // found. This stub fails with a FileNotFoundException instead.
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }

    /** Stores the bytes of the file that the file: Uri names under this reference's path. */
    public UploadTask putFile(Uri uri) {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try {
            Files.copy(new File(uri.getPath()).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public FileDownloadTask getFile(File destination) {
        try {
            Files.copy(stored().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(e));
        }
    }

    public Task<StorageMetadata> getMetadata() {
        try {
            return Tasks.forResult(new StorageMetadata(stored().length()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        try {
            // This stub gives a file: Uri for the stored copy, where Firebase Storage gives an
            // https download URL.
            return Tasks.forResult(Uri.fromFile(stored()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
