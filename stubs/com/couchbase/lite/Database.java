/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Documents kept in memory and written, all of them, to one JSON file under the configured folder
 * (NAME.cblite2/db.json) after each change, so they outlive closing and reopening the database.
 * Change listeners are told the changed ids on a background thread, as with the real library.
 */
public class Database {
    private static final ExecutorService NOTIFIER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cbl-change-notifier");
        t.setDaemon(true);
        return t;
    });

    private final String name;
    private final File folder;
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private static final Object FILE_LOCK = new Object();
    private final List<ListenerToken> listeners = new CopyOnWriteArrayList<>();
    private List<String> batchChanges;
    private boolean open = true;

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        this.name = name;
        this.folder = new File((config != null ? config : new DatabaseConfiguration()).getDirectory(), name + ".cblite2");
        load();
    }

    public Database(String name) throws CouchbaseLiteException {
        this(name, new DatabaseConfiguration());
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return folder.getAbsolutePath() + File.separator;
    }

    public synchronized long getCount() {
        return documents.size();
    }

    public synchronized Document getDocument(String id) {
        Map<String, Object> content = id == null ? null : documents.get(id);
        return content == null ? null : new Document(id, Values.copyMap(content));
    }

    /**
     * A save here only replaces the stored content and keeps no revision; Couchbase Lite gives
     * each save a new revision and by default settles a concurrent change as last write wins.
     */
    public void save(MutableDocument document) throws CouchbaseLiteException {
        synchronized (this) {
            checkOpen();
            documents.put(document.getId(), Values.copyMap(document.map));
        }
        changed(document.getId());
    }

    public void delete(Document document) throws CouchbaseLiteException {
        synchronized (this) {
            checkOpen();
            if (documents.remove(document.getId()) == null) {
                throw new CouchbaseLiteException("Document not found: " + document.getId());
            }
        }
        changed(document.getId());
    }

    public void purge(Document document) throws CouchbaseLiteException {
        // Purge is the same as delete here; in Couchbase Lite, delete leaves a deleted revision (a
        // tombstone) that can replicate, while purge removes every trace of the document.
        delete(document);
    }

    /** Runs the work as one batch: the file is written and listeners are told once, at the end. */
    public void inBatch(Runnable work) throws CouchbaseLiteException {
        List<String> changes;
        synchronized (this) {
            checkOpen();
            if (batchChanges != null) {
                work.run();
                return;
            }
            batchChanges = new ArrayList<>();
            try {
                work.run();
            } finally {
                changes = batchChanges;
                batchChanges = null;
            }
        }
        if (!changes.isEmpty()) {
            persist();
            notifyListeners(changes);
        }
    }

    public ListenerToken addChangeListener(DatabaseChangeListener listener) {
        ListenerToken token = new ListenerToken(listener);
        listeners.add(token);
        return token;
    }

    public void removeChangeListener(ListenerToken token) {
        listeners.remove(token);
    }

    public synchronized void close() throws CouchbaseLiteException {
        open = false;
    }

    /** Deletes the database and its file. */
    public void delete() throws CouchbaseLiteException {
        // Only db.json is removed and the NAME.cblite2 folder stays, and listeners are not told;
        // Couchbase Lite's delete removes the database's files.
        synchronized (this) {
            documents.clear();
            open = false;
        }
        File file = new File(folder, "db.json");
        if (file.exists() && !file.delete()) {
            throw new CouchbaseLiteException("Cannot delete " + file);
        }
    }

    /** The stored documents as (id, content) pairs, for queries. */
    synchronized List<Map.Entry<String, Map<String, Object>>> snapshot() {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            out.add(new java.util.AbstractMap.SimpleImmutableEntry<>(e.getKey(), Values.copyMap(e.getValue())));
        }
        return out;
    }

    private void checkOpen() throws CouchbaseLiteException {
        if (!open) {
            throw new CouchbaseLiteException("Database " + name + " is closed");
        }
    }

    private void changed(String id) throws CouchbaseLiteException {
        synchronized (this) {
            if (batchChanges != null) {
                batchChanges.add(id);
                return;
            }
        }
        persist();
        List<String> ids = new ArrayList<>();
        ids.add(id);
        notifyListeners(ids);
    }

    private void notifyListeners(List<String> ids) {
        DatabaseChange change = new DatabaseChange(this, ids);
        for (ListenerToken token : listeners) {
            NOTIFIER.execute(() -> token.listener.changed(change));
        }
    }

    private void load() throws CouchbaseLiteException {
        File file = new File(folder, "db.json");
        if (!file.exists()) {
            return;
        }
        try {
            JsonElement root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            @SuppressWarnings("unchecked")
            Map<String, Object> all = (Map<String, Object>) Values.fromJson(root);
            for (Map.Entry<String, Object> e : all.entrySet()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> content = (Map<String, Object>) e.getValue();
                documents.put(e.getKey(), content);
            }
        } catch (IOException | RuntimeException e) {
            throw new CouchbaseLiteException("Cannot read " + file, e);
        }
    }

    /** One writer at a time, in every instance: saves on two threads would otherwise share the temporary file. */
    private void persist() throws CouchbaseLiteException {
        synchronized (FILE_LOCK) {
            String json;
            synchronized (this) {
                json = Values.toJson(documents).toString();
            }
            try {
                Files.createDirectories(folder.toPath());
                File tmp = new File(folder, "db.json.tmp");
                Files.write(tmp.toPath(), json.getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), new File(folder, "db.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new CouchbaseLiteException("Cannot write " + folder, e);
            }
        }
    }
}
