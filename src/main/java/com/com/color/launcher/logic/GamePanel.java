package com.com.color.launcher.logic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.LinkedList;
import java.util.Random;

/**
 * The snake game. The grid always has COLUMNS columns; the row count follows from the panel's
 * size. Until the surface exists the default grid of 20 x 22 is used, which matches the 10/11
 * game area of the activity.
 */
public class GamePanel extends SurfaceView implements SurfaceHolder.Callback {
    static final int COLUMNS = 20;
    static final int UP = 0;
    static final int DOWN = 1;
    static final int LEFT = 2;
    static final int RIGHT = 3;

    private MainThread thread;
    private Random random = new Random();
    private Paint paint = new Paint();

    int rows = 22;
    // Cells as x = column, y = row. The head is the first element.
    LinkedList<Point> snake = new LinkedList<>();
    int direction;
    Point food;
    int score;
    boolean gameOver;

    public GamePanel(Context context) {
        super(context);
        getHolder().addCallback(this);
        initGame();
    }

    /**
     * Starts a new game: a snake of three cells in the middle of the grid, heading right.
     */
    public synchronized void initGame() {
        snake.clear();
        for (int i = 0; i < 3; i++) {
            snake.add(new Point(COLUMNS / 2 - i, rows / 2));
        }
        direction = RIGHT;
        score = 0;
        gameOver = false;
        placeFood();
    }

    private void placeFood() {
        do {
            food = new Point(random.nextInt(COLUMNS), random.nextInt(rows));
        } while (snake.contains(food));
    }

    private Point next(Point cell, int dir) {
        switch (dir) {
            case UP:
                return new Point(cell.x, cell.y - 1);
            case DOWN:
                return new Point(cell.x, cell.y + 1);
            case LEFT:
                return new Point(cell.x - 1, cell.y);
            default:
                return new Point(cell.x + 1, cell.y);
        }
    }

    /**
     * A key while the game is over starts a new game first. A turn that would lead the head onto
     * the cell right behind it is ignored.
     */
    private synchronized void turn(int dir) {
        if (gameOver) {
            initGame();
        }
        if (next(snake.getFirst(), dir).equals(snake.get(1))) {
            return;
        }
        direction = dir;
    }

    public void bottom2top(View view) {
        turn(UP);
    }

    public void top2bottom(View view) {
        turn(DOWN);
    }

    public void right2left(View view) {
        turn(LEFT);
    }

    public void left2right(View view) {
        turn(RIGHT);
    }

    /**
     * Moves the snake one cell. Leaving the grid or running into the snake ends the game; eating
     * the food grows the snake by one cell and adds one to the score.
     */
    public synchronized void update() {
        if (gameOver) {
            return;
        }
        Point head = next(snake.getFirst(), direction);
        if (head.x < 0 || head.x >= COLUMNS || head.y < 0 || head.y >= rows || snake.contains(head)) {
            gameOver = true;
            return;
        }
        snake.addFirst(head);
        if (head.equals(food)) {
            score++;
            placeFood();
        } else {
            snake.removeLast();
        }
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        int cell = getWidth() / COLUMNS;
        canvas.drawColor(Color.rgb(199, 240, 216));
        paint.setColor(Color.rgb(67, 82, 61));
        for (Point p : snake) {
            canvas.drawRect(p.x * cell, p.y * cell, (p.x + 1) * cell, (p.y + 1) * cell, paint);
        }
        canvas.drawRect(food.x * cell, food.y * cell, (food.x + 1) * cell, (food.y + 1) * cell, paint);
        if (gameOver) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(cell * 2);
            canvas.drawText("Game over", getWidth() / 2, getHeight() / 2, paint);
            paint.setTextSize(cell * 3 / 2);
            canvas.drawText("Score: " + score, getWidth() / 2, getHeight() / 2 + cell * 2, paint);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(cell);
            canvas.drawText(String.valueOf(score), cell / 2, cell, paint);
        }
    }

    // Sizes the grid from the panel's size. A new row count starts a new game, so no cell is left
    // outside the grid.
    private void setGridSize(int width, int height) {
        int cell = width / COLUMNS;
        if (cell > 0 && height / cell != rows) {
            rows = height / cell;
            initGame();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setGridSize(getWidth(), getHeight());
        thread = new MainThread(getHolder(), this);
        MainThread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        setGridSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        MainThread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
