// Stand-in for Firebase Storage, which no registry serves: files kept in a folder on this machine.
// The folder is the system property "firebase.storage.dir" (target/firebase/storage by default);
// when it does not exist yet it starts as a copy of stubs/storage-seed.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class FirebaseStorage {
    private final File dir;

    private FirebaseStorage(File dir) {
        this.dir = dir;
    }

    public static FirebaseStorage getInstance() {
        File dir = new File(System.getProperty("firebase.storage.dir", "target/firebase/storage"));
        if (!dir.exists()) {
            Path seed = Paths.get("stubs/storage-seed");
            try (Stream<Path> files = Files.walk(seed)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = dir.toPath().resolve(seed.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot set up the storage folder", e);
            }
        }
        return new FirebaseStorage(dir);
    }

    public StorageReference getReference() {
        return new StorageReference(dir, "");
    }
}
