/*
 * Writes timestamped lines to one background-sync log file per day, and later gathers the recent
 * files as HTML for display. captureLog appends to a file named after the current date in
 * Utility's log folder, creating folders as needed. getCapturedLogs reads the five most recently
 * modified files into HTML and then calls deleteObsoleteFiles. As a result, each fetch deletes
 * every other file in that folder tree.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.cordova.LOG;

public class BackgroundSync {

    private static BackgroundSync shared = new BackgroundSync();
    private FileOutputStream fos;

    private BackgroundSync() { }

    public static BackgroundSync getInstance(){
        return shared;
    }

    /**
     * An empty log writes only a newline, giving a blank separator line. Any other text is
     * prefixed with a millisecond timestamp in the default time zone.
     */
    public void captureLog(String log) {
        try {
            Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            byte[] logData = null;

            if (log.length() > 0) {
                logData = (formatter.format(new Date()) + " - " + log + "\n").getBytes();
            } else {
                logData = "\n".getBytes();
            }

            Format dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date in the name rolls the log over to a new file each day:
            // Background_Sync_Log_, then the date as yyyy-MM-dd, then .txt.
            String logFile = "Background_Sync_Log_"+dateFormat.format(new Date())+".txt";
            String filePath = Utility.getBackgroundSyncLogStorageFolder()
                                +File.separator + logFile;

            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // Append mode keeps earlier entries, and try-with-resources closes the stream after
            // each write.
            try (FileOutputStream fos = new FileOutputStream(filePath, true) ) {
                fos.write(logData);
            }

        } catch (IOException e) {
            // I/O failures are only logged and are never thrown to the caller.
            LOG.e("BackgroundSync Capture Log", String.valueOf(e));
        }
    }

    public String getCapturedLogs() {

        StringBuilder logStringBuilder = new StringBuilder();
        List<String> filesToKeep = new ArrayList<>();

        try {

            Map<File, Long> files;
            // Files.walk is recursive, so files in subfolders count too. If the folder is missing,
            // walk throws and the method returns an empty string.
            try (Stream<Path> walk = Files
                    .walk(Paths.get(Utility.getBackgroundSyncLogStorageFolder()))) {
                files = walk
                    .filter(Files::isRegularFile)
                    .map(Path::toFile)
                    .collect(Collectors.toMap(Function.identity(), File::lastModified));
            }

            // Keep the five most recently modified log files
            List<File> latestFiles = files.entrySet()
                    .stream()
                    .sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
                    .limit(5)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());

            // Each file adds a bold name header, its lines each followed by a br tag, then a
            // horizontal rule; the line text is not HTML-escaped.
            for (File file : latestFiles) {
                filesToKeep.add(file.getName());
                try (Scanner myReader = new Scanner(file)) {
                    logStringBuilder.append("<b>File Name : </b>").append(file.getName()).append("<br /><br />");
                    while (myReader.hasNextLine()) {
                        String data = myReader.nextLine();
                        logStringBuilder.append(data+"<br />");
                    }
                }
                logStringBuilder.append("<hr>");
                logStringBuilder.append("<br />");
            }

            // Pruning runs only after all kept files have been read, so if reading throws, nothing
            // is deleted.
            deleteObsoleteFiles(filesToKeep);
            return logStringBuilder.toString();

        } catch (Exception e) {
            LOG.e("BackgroundSync Fetch Logs", String.valueOf(e));
        }

        return "";
    }

    /**
     * Compares bare file names, so a file in a subfolder whose name matches a kept file also
     * survives. A failed delete is logged per file, and a failed walk is caught and logged.
     */
    public void deleteObsoleteFiles(List<String> filesToKeep) {
        try (Stream<Path> walk = Files
                .walk(Paths.get(Utility.getBackgroundSyncLogStorageFolder()))) {
            walk
                .filter(Files::isRegularFile)
                .map(Path::toFile)
                .collect(Collectors.toList())
                .forEach(file -> {
                    if (!filesToKeep.contains(file.getName())) {
                        if (file.delete()) {
                            LOG.i("BackgroundSync successfully deleted obsolete file : ", file.getName());
                        } else {
                            LOG.e("BackgroundSync Unable to delete file : ", file.getName());
                        }
                    }
                });
        } catch (Exception e) {
            LOG.e("BackgroundSync Obsolete File Deletion : ", String.valueOf(e));
        }
    }
}
