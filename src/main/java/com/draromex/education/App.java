package com.draromex.education;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

import database.AppDatabase;

import io.paperdb.Paper;

/**
 * Sets up what the code uses without a context: Paper, the database and FileDownloader.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        AppDatabase.init(this);
        FileDownloader.setup(this);
    }
}
