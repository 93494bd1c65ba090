/*
 * Manages a firmware package under the app's external files folder. It downloads a zip for a uuid
 * through the API service, writes it to disk, unpacks it into an image folder and checks the
 * unpacked files against a JSON manifest. Both public entry points report through an OnCallback: a
 * JSON array of file descriptions on success, or an ApiConstant error string. The two path fields
 * are shared state that every helper reads. Each entry point therefore fills them through
 * setFirmwareDirectory and then setFirmwareImage before doing anything else.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.firmware;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiConstant;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiManager;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.FirmwareManifestModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirmwareImage {
    /**
     * Root folder that holds the downloaded zip; empty until setFirmwareDirectory runs.
     */
    private String firmwareDirectory = "";
    /**
     * Folder the zip is unpacked into, built as firmwareDirectory plus Constants.FIRMWARE_IMAGE.
     */
    private String firmwareImage = "";
    /**
     * Retrofit service taken from ApiManager once, when the instance is created.
     */
    private final ApiManager.ApiService apiService = ApiManager.getApiClient();

    /**
     * Checks an image that is already unpacked, without downloading. The callback gets the JSON
     * from verifyManifestContent on success, INVALID_IMAGE_ERROR when there is no manifest or the
     * check fails, and EMPTY_DATA when the image folder does not exist.
     */
    public  void loadFirmwareImage(OnCallback<String,String> onCallback) {
        // Both path fields start empty, so they must be filled before the File below is built.
        setFirmwareDirectory();
        setFirmwareImage(firmwareDirectory);
        File files = new File(firmwareImage);
        if (files.exists()) {
            String manifest = "";
            String[] list = files.list();
            // Any name ending in "json" qualifies, and the last match in listing order becomes the
            // manifest.
            for (String file : list) {
                if (file.endsWith("json")) {
                    manifest = file;
                }
            }
            if (manifest != "") {
                String filesArray = verifyManifestContent(manifest);
                // An empty result and INVALID_IMAGE both count as failure.
                if (filesArray != "" && filesArray != ApiConstant.INVALID_IMAGE) {
                    onCallback.onSuccess(filesArray);
                } else {
                    onCallback.onError(ApiConstant.INVALID_IMAGE_ERROR);
                }
            } else {
                onCallback.onError(ApiConstant.INVALID_IMAGE_ERROR);
            }
        } else {
            onCallback.onError(ApiConstant.EMPTY_DATA);
        }
    }

    /**
     * Joins the app-specific external files root (getExternalFilesDir(null)) with
     * Constants.FIRMWARE; the string concatenation uses the File's path.
     */
    private void setFirmwareDirectory() {
        this.firmwareDirectory = BaseApplication.getInstance().getApplicationContext().getExternalFilesDir(null) + File.separator + Constants.FIRMWARE;
    }
    /**
     * Image folder path is the directory, a separator, then Constants.FIRMWARE_IMAGE.
     */
    private void setFirmwareImage(String directory) {
        this.firmwareImage = directory + File.separator + Constants.FIRMWARE_IMAGE;
    }
    /**
     * Runs asynchronously: Retrofit's enqueue calls back later. A 200 status goes on to save and
     * verify. Any other status code, and any network failure, gives DOWNLOAD_ERROR.
     */
    public void downloadFirmwareIMage(String uuid, OnCallback<String,String> onCallback) {
        this.apiService.getFirmwareImage(uuid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    setFirmwareDirectory();
                    setFirmwareImage(firmwareDirectory);
                    // saveToInternalStorage both writes the zip and unpacks it, so false means
                    // either step failed.
                    if (saveToInternalStorage(response.body())) {
                        File files = new File(firmwareImage);
                        String[] list = files.list();
                        // This success payload lists every entry in the image folder, manifest
                        // included, with only fileName and path. It differs from
                        // loadFirmwareImage's payload, which also carries version and deviceType.
                        List<Map<String, String>> targetValues = new ArrayList<>();
                        for (String file : list) {
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("fileName", file);
                            stringMap.put("path", firmwareImage + File.separator + file);
                            targetValues.add(stringMap);
                        }
                        // The JSON is built before verification but is only handed to onSuccess if
                        // verifyManifestFile passes.
                        JsonElement gson = new GsonBuilder().create().toJsonTree(targetValues);
                        if (verifyManifestFile()) {
                            onCallback.onSuccess(gson.toString());
                        } else {
                            onCallback.onError(ApiConstant.INVALID_IMAGE_ERROR);
                        }
                    } else {
                        onCallback.onError(ApiConstant.INVALID_IMAGE_ERROR);
                    }

                } else {
                    onCallback.onError(ApiConstant.DOWNLOAD_ERROR);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onCallback.onError(ApiConstant.DOWNLOAD_ERROR);
            }
        });
    }

    /**
     * Finds the manifest by the ".json" suffix. It returns true only when verifyManifestContent
     * yields something other than an empty string or INVALID_IMAGE.
     */
    private Boolean verifyManifestFile() {
        Boolean verified = false;
        File files = new File(firmwareImage);
        String[] list = files.list();
        String manifest = "";
        for (String file : list) {
            if (file.endsWith(".json")) {
                manifest = file;
            }
        }
        if (manifest != "") {
            if (verifyManifestContent(manifest) != "" && verifyManifestContent(manifest) != ApiConstant.INVALID_IMAGE) {
                verified = true;
            }
        }
        return verified;
    }

    /**
     * Reads the manifest into FirmwareManifestModel with Gson and counts the files whose names do
     * not contain ".json". If the count equals the number of fw_packages, it returns
     * compareManifestWithFiles' result, otherwise INVALID_IMAGE. For example, three binaries
     * against a manifest listing two packages gives INVALID_IMAGE. Any exception also gives
     * INVALID_IMAGE; this covers an unreadable file, bad JSON, or a missing package list.
     */
    private String verifyManifestContent(String manifest) {
        String flag = "";
        BufferedReader reader = null;
        try {
            Gson gson = new Gson();
            String filePath = firmwareImage + File.separator + manifest;
            Path path = Paths.get(filePath);
            reader = Files.newBufferedReader(path);
            StringBuilder manifestString = new StringBuilder();
            // Lines are joined with no separator; JSON parsing accepts that between tokens.
            reader.lines().forEach(line -> {
                manifestString.append(line);
            });
            FirmwareManifestModel imageProperties = gson.fromJson(manifestString.toString(), FirmwareManifestModel.class);
            String parentPath = firmwareImage;
            File[] flasherFiles = new File(parentPath).listFiles();
            int fileCount = 0;
            for (File flasherFile : flasherFiles) {
                // A name containing ".json" anywhere, not only at the end, is left out of the
                // count.
                if (!flasherFile.getName().contains(".json")) {
                    fileCount += 1;
                }
            }
            if (fileCount == imageProperties.getFw_packages().size()) {
                flag = compareManifestWithFiles(imageProperties, fileCount);
            } else {
                flag = ApiConstant.INVALID_IMAGE;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            flag = ApiConstant.INVALID_IMAGE;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Tries every file against every package. A file matches when it is not JSON and its name
     * contains both the package filename and its fw_version as substrings. For example,
     * "ctrl_1.2.bin" matches filename "ctrl" with version "1.2". Each match adds one map with the
     * manifest fields plus the absolute path and the actual file name.
     */
    private String compareManifestWithFiles(FirmwareManifestModel models, int fileCount) {
        List<Map<String,String>> values = new ArrayList<>();
        String parentPath = firmwareImage;
        File[] flasherFiles = new File(parentPath).listFiles();
        for (File file : flasherFiles) {
            for (int counter = 0; counter < models.getFw_packages().size(); counter++) {
                try {
                    Map<String,String> stringMap = new HashMap<>();
                    if (!file.getName().contains(".json") &&
                            file.getName().contains(models.getFw_packages().get(counter).getFilename()) &&
                            file.getName().contains(models.getFw_packages().get(counter).getFw_version())) {
                        stringMap.put("fileName", models.getFw_packages().get(counter).getFilename());
                        stringMap.put("version", models.getFw_packages().get(counter).getFw_version());
                        stringMap.put("deviceType", models.getFw_packages().get(counter).getDevice_type());
                        stringMap.put("path", file.getAbsolutePath());
                        stringMap.put("file", file.getName());
                        values.add(stringMap);
                    }
                } catch (Exception exception) {
                    // a package without name or version is skipped
                }
            }
        }
        // The number of matches must equal the counted files; otherwise the image is rejected.
        if (values.size() == fileCount) {
            Gson gson = new GsonBuilder().create();
            JsonElement print = gson.toJsonTree(values);
            return print.toString();
        }
        return ApiConstant.INVALID_IMAGE;
    }

    /**
     * Creates firmwareDirectory if it is missing and replaces any earlier zip at
     * Constants.FIRMWARE_IMAGES_ZIP_DIR. It then copies the response body in 4096-byte chunks and
     * calls decompressZipFile. The result is the unpacking result, or false on any IOException.
     */
    private Boolean saveToInternalStorage(ResponseBody body) {
        Boolean flag = false;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            String parentPath = firmwareDirectory;
            File firmwareDir = new File(parentPath);
            if (!firmwareDir.exists()) {
                firmwareDir.mkdirs();
            }
            String filePath = Constants.FIRMWARE_IMAGES_ZIP_DIR;
            File newFile = new File(firmwareDir, filePath);
            // Deleting and recreating the file means the new download starts with an empty file,
            // not old bytes.
            if (newFile.exists()) {
                newFile.delete();
                newFile.createNewFile();
            } else {
                newFile.createNewFile();
            }
            byte[] fileReader = new byte[4096];
            body.contentLength();
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(newFile);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            // The bytes are flushed before decompressZipFile reads the same file back from disk.
            outputStream.flush();
            flag = decompressZipFile();
            if (inputStream != null) {
                inputStream.close();
            }
            outputStream.close();
        } catch (IOException e) {
            flag = false;
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return  flag;
    }

    /**
     * Works depth-first, emptying subfolders before deleting them, because File.delete does not
     * remove a non-empty folder.
     */
    private void deleteFolder(File parentFolder) {
        for (File subFile : parentFolder.listFiles()) {
            if (subFile.isDirectory()) {
                deleteFolder(subFile);
            } else {
                subFile.delete();
            }
        }
        parentFolder.delete();
    }

    /**
     * Lists firmwareDirectory, then wipes and recreates the image folder so files from an earlier
     * package cannot take part in verification. For each regular file whose name contains "zip",
     * it opens the fixed zip path and unpacks its entries. The flag is true after a pass completes
     * without an IOException, and false after a failure.
     */
    private Boolean decompressZipFile() {
        Boolean flag = false;
        File files = new File(firmwareDirectory);
        File[] list = files.listFiles();
        String parentPath = firmwareDirectory;
        File firmwareImages = new File(parentPath, Constants.FIRMWARE_IMAGE);
        if (firmwareImages.exists()) {
            deleteFolder(firmwareImages);
        }
        firmwareImages.mkdir();
        for (File file : list) {
            if (file.isFile()) {
                System.out.println(file.getName());
                if (file.getName().contains("zip")) {
                    InputStream fileInputStream = null;
                    ZipInputStream zipInputStream = null;
                    try {
                        String parent = firmwareDirectory;
                        String filePath = Constants.FIRMWARE_IMAGES_ZIP_DIR;
                        fileInputStream = new FileInputStream(parent + File.separator + filePath);
                        zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
                        ZipEntry zipEntry = null;
                        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                            // Entries whose names contain "MAC" are not written.
                            if (!zipEntry.getName().contains("MAC")) {
                                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                int count;
                                String fileName = zipEntry.getName();
                                String folder = firmwareImage + File.separator + fileName;
                                File destinationFile = new File(folder);
                                // entries resolving outside the image folder are skipped
                                if (!destinationFile.getCanonicalPath().startsWith(new File(firmwareImage).getCanonicalPath() + File.separator)) {
                                    zipInputStream.closeEntry();
                                    continue;
                                }
                                // Nested entry names need their parent folders created first.
                                if (!destinationFile.exists()) {
                                    destinationFile.getParentFile().mkdirs();
                                    destinationFile.createNewFile();
                                }
                                // Try-with-resources closes each entry's output. The buffer is
                                // reset after each write, so every write carries only the bytes
                                // from that read.
                                try (FileOutputStream destinationFileOutputStream = new FileOutputStream(destinationFile)) {
                                    while ((count = zipInputStream.read(buffer)) != -1) {
                                        arrayOutputStream.write(buffer, 0, count);
                                        destinationFileOutputStream.write(arrayOutputStream.toByteArray());
                                        arrayOutputStream.reset();
                                    }
                                }
                                zipInputStream.closeEntry();
                            }
                        }
                        // These closes cover the success path; the catch block closes the streams
                        // on failure.
                        zipInputStream.close();
                        fileInputStream.close();
                        flag = true;
                    } catch (IOException e) {
                        if (zipInputStream != null) {
                            try {
                                zipInputStream.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }
}
