package com.com.color.launcher.logic;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: ticks and draws the panel FPS times a second while the running flag is set.
 */
public class MainThread extends Thread {
    private static final int FPS = 8;
    // Static, so the activity can stop the loop without holding the thread.
    private static volatile boolean running;
    private SurfaceHolder surfaceHolder;
    private GamePanel gamePanel;

    public MainThread(SurfaceHolder surfaceHolder, GamePanel gamePanel) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    public static void setRunning(boolean isRunning) {
        running = isRunning;
    }

    @Override
    public void run() {
        long targetTime = 1000 / FPS;
        while (running) {
            long startTime = System.currentTimeMillis();
            Canvas canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    gamePanel.update();
                    if (canvas != null) {
                        gamePanel.draw(canvas);
                    }
                }
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
            // Sleeps the rest of the frame.
            long waitTime = targetTime - (System.currentTimeMillis() - startTime);
            if (waitTime > 0) {
                try {
                    sleep(waitTime);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
