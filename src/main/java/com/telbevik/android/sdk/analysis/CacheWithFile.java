/*
 * Stores analysis event batches as JSON files in an environment-specific folder under the app's
 * files directory and reads them back. Each save writes one new file named log_ plus time and
 * counter; load takes whole files, deleting each as it reads, until count events are reached or
 * the files run out. The folder is recreated on demand, and an env outside 0 to 3 disables the
 * store.
 */
package com.telbevik.android.sdk.analysis;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

class CacheWithFile implements Cache {


    private final static String FILE_DIR = "MCAnalysisLog";
    boolean enableLog = false;
    private final File fileDir;
    /**
     * Static, so names stay distinct across all instances in the process.
     */
    private static final AtomicLong fileCount = new AtomicLong();

    /**
     * An unknown env leaves fileDir null, and load and save then do nothing.
     */
    CacheWithFile(@NonNull Context context, int env) {
        String dirName = getDirName(env);
        if (Util.isNotNull(dirName)) {
            // Path is files dir, then MCAnalysisLog, then the env name; for env 1 that is
            // files/MCAnalysisLog/test, which keeps each environment's events apart.
            File file = new File(context.getFilesDir(), FILE_DIR + File.separator + dirName);
            this.fileDir = file;
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            this.fileDir = null;
        }


    }

    /**
     * Maps env 0 to 3 to a folder name; any other value logs a fatal message and yields null,
     * which leaves fileDir null.
     */
    private String getDirName(int env) {
        switch (env) {
            case 0:
                return "none";
            case 3:
                return "product";
            case 2:
                return "stage";
            case 1:
                return "test";
            default:
                Log.fatal("never here");
                return null;
        }
    }

    @Override
    public List<MCAnalysisEvent> load(int count) {
        if (this.fileDir == null) {
            if (enableLog) {
                Log.d("忽略不正确的环境配置");
            }
            return null;
        }
        if (count <= 0) {
            if (enableLog) {
                Log.d("读文件缓存--count 必须大于0，your count = %s", count);
            }
            return null;
        }
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!fileDir.exists()) {
            if (enableLog) {
                Log.d("读文件缓存--缓存文件夹不存在");
            }
            return null;
        }
        // Only files whose names start with log_ are taken; listFiles gives no order guarantee, so
        // batches are not read oldest first.
        File[] files = fileDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.startsWith("log_");
            }
        });

        List<MCAnalysisEvent> list = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    // Checked before each file, not each event, so the result can exceed count:
                    // with count 10 and files of 8 and 5 events, both files are read and 13 events
                    // are returned.
                    if (list.size() >= count) {
                        break;
                    }
                    List<MCAnalysisEvent> eventList = readFromFile(file);
                    // Events join the result only if the file was deleted, so a file that cannot
                    // be deleted stays for a later load and its events are not returned twice; a
                    // file that fails to parse is still deleted and adds nothing.
                    if (file.delete()) {
                        if (!Util.isNullOrEmpty(eventList)) {
                            list.addAll(eventList);
                        }
                    }
                }
            }
        }
        if (enableLog) {
            Log.d("读文件缓存--目标读取数量count=%s,读取数量size=%s", count, list.size());
        }
        // Empty rather than null when no file was read.
        return list;
    }

    @Override
    public void save(MCAnalysisEvent event) {
        if (this.fileDir == null) {
            if (enableLog) {
                Log.d("忽略不正确的环境配置");
            }
            return;
        }
        if (event == null) {
            if (enableLog) {
                Log.d("写文件缓存--忽略空数据");
            }
            return;
        }
        List<MCAnalysisEvent> eventList = new LinkedList<>();
        eventList.add(event);
        save(eventList);
    }

    @Override
    public void save(List<MCAnalysisEvent> eventList) {
        if (this.fileDir == null) {
            if (enableLog) {
                Log.d("忽略不正确的环境配置");
            }
            return;
        }
        if (Util.isNullOrEmpty(eventList)) {
            if (enableLog) {
                Log.d("写文件缓存--忽略空数据");
            }
            return;
        }
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!fileDir.exists()) {
            if (enableLog) {
                Log.d("写文件缓存--缓存文件夹不存在");
            }
            return;
        }

        String fileName = generateFileName();
        File target = new File(fileDir, fileName);
        // With the millisecond and counter in the name a clash is not expected; if one happens the
        // batch is not written.
        if (target.exists()) {
            if (enableLog) {
                Log.e("写文件缓存--fileName=%s is exists!", fileName);
            }
        } else {
            save2file(target, GsonUtil.toJson(eventList));
        }

    }

    @Override
    public int size() {
        // Always 0; stored files are not counted.
        return 0;
    }


    private List<MCAnalysisEvent> readFromFile(File file) {


        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            // A read or parse exception is printed and the method returns null.
            return GsonUtil.toList(fileReader, MCAnalysisEvent.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    Log.e(e);
                }
            }
        }
        return null;
    }


    private void save2file(File file, String json) {

        Writer out = null;

        try {
            // FileWriter truncates an existing file; save2file is only called when the target did
            // not exist.
            out = new FileWriter(file);
            out.write(json);
            if (enableLog) {
                Log.d("写文件缓存--写入文件成功fileName=%s,json=%s!", file.getName(), json);
            }
        } catch (IOException e) {
            Log.e(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(e);
                }
            }
        }
    }

    /**
     * The name is log_ followed by the current time in milliseconds and a count of the names made,
     * so two saves in the same millisecond write two files.
     */
    private String generateFileName() {
        return String.format("log_%s_%s", System.currentTimeMillis(), fileCount.incrementAndGet());
    }

}
