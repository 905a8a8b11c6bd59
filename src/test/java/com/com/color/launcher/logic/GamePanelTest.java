/*
 * Robolectric tests of GamePanel inside SnakeGameAcitivity. Setup builds the screen, takes its
 * private gamePanel by reflection and parks the food at (0,0). The tests call update() by hand,
 * one step per call, instead of waiting for the loop thread, and press the screen's keys to steer.
 * Teardown clears MainThread's static running flag so a loop started by one test stops.
 */
package com.com.color.launcher.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.ViewGroup;

import com.com.color.launcher.R;
import com.com.color.launcher.SnakeGameAcitivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GamePanelTest {
    private ActivityController<SnakeGameAcitivity> controller;
    private SnakeGameAcitivity activity;
    private GamePanel panel;

    @Before
    public void openGame() {
        controller = Robolectric.buildActivity(SnakeGameAcitivity.class).setup();
        activity = controller.get();
        panel = ReflectionHelpers.getField(activity, "gamePanel");
        // The corner is off the snake's path in these tests, so updates eat only where
        // feedAheadHeadingRight places food.
        panel.food = new Point(0, 0);
    }

    @After
    public void stopLoop() {
        MainThread.setRunning(false);
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Assumes the snake heads right: food goes on the cell in front of the head and one update
     * eats it. The food then returns to the corner so later updates do not grow the snake again.
     */
    private void feedAheadHeadingRight() {
        Point head = panel.snake.getFirst();
        panel.food = new Point(head.x + 1, head.y);
        panel.update();
        panel.food = new Point(0, 0);
    }

    /** Keys 2/4/6/8 and the arrows steer the snake; a turn onto its neck is ignored. */
    @Test
    public void keysAndArrowsSteerTheSnake() {
        assertEquals(panel, ((ViewGroup) activity.findViewById(R.id.layout_game)).getChildAt(0));
        assertEquals(3, panel.snake.size());
        assertEquals(new Point(GamePanel.COLUMNS / 2, panel.rows / 2), panel.snake.getFirst());
        assertEquals(GamePanel.RIGHT, panel.direction);
        // Each row is a key, the direction it should set, and the head's expected dx and dy after
        // one update. The last row presses six while heading left, a reversal onto the neck, so
        // the direction stays LEFT.
        int[][] moves = {
                {R.id.button_eight, GamePanel.DOWN, 0, 1}, {R.id.button_six, GamePanel.RIGHT, 1, 0},
                {R.id.button_two, GamePanel.UP, 0, -1}, {R.id.button_four, GamePanel.LEFT, -1, 0},
                {R.id.img_arrow_bottom, GamePanel.DOWN, 0, 1}, {R.id.img_arrow_right, GamePanel.RIGHT, 1, 0},
                {R.id.img_arrow_top, GamePanel.UP, 0, -1}, {R.id.img_arrow_left, GamePanel.LEFT, -1, 0},
                {R.id.button_six, GamePanel.LEFT, -1, 0}};
        for (int[] m : moves) {
            Point head = panel.snake.getFirst();
            press(m[0]);
            assertEquals(m[1], panel.direction);
            panel.update();
            assertEquals(new Point(head.x + m[2], head.y + m[3]), panel.snake.getFirst());
            assertEquals(3, panel.snake.size());
        }
        // No update runs between these presses, so the neck still lies right of the head from
        // moving left. Right is refused even though the direction is already DOWN.
        press(R.id.button_eight);
        press(R.id.img_arrow_right);
        assertEquals(GamePanel.DOWN, panel.direction);
        assertFalse(panel.gameOver);
    }

    /** Food in front of the head makes the snake one cell longer and scores a point. */
    @Test
    public void eatingFoodGrowsTheSnakeAndScores() {
        Point tail = panel.snake.getLast();
        feedAheadHeadingRight();
        assertEquals(4, panel.snake.size());
        assertEquals(1, panel.score);
        assertEquals(new Point(GamePanel.COLUMNS / 2 + 1, panel.rows / 2), panel.snake.getFirst());
        // Eating grows the snake at the head and leaves the tail where it was.
        assertEquals(tail, panel.snake.getLast());
        panel.update();
        assertEquals(4, panel.snake.size());
        assertEquals(1, panel.score);
    }

    /** The edge and the snake's own body end the game; a key afterwards starts a new one. */
    @Test
    public void edgeOrOwnBodyEndsTheGameAndAKeyStartsAgain() {
        // The head starts at COLUMNS / 2 heading right, so these updates bring it to the last
        // column; with 20 columns, 9 updates move it from 10 to 19.
        for (int i = GamePanel.COLUMNS / 2; i < GamePanel.COLUMNS - 1; i++) {
            panel.update();
        }
        assertFalse(panel.gameOver);
        // One more step would leave the board: the game ends and the head stays in the last
        // column, even on later updates.
        panel.update();
        assertTrue(panel.gameOver);
        assertEquals(GamePanel.COLUMNS - 1, panel.snake.getFirst().x);
        panel.update();
        assertEquals(GamePanel.COLUMNS - 1, panel.snake.getFirst().x);

        press(R.id.button_two);
        assertFalse(panel.gameOver);
        assertEquals(3, panel.snake.size());
        assertEquals(new Point(GamePanel.COLUMNS / 2, panel.rows / 2), panel.snake.getFirst());
        assertEquals(GamePanel.UP, panel.direction);

        // Turns right and eats twice for five segments. Then down, left and up turn the head back
        // into its own body, and the score of 2 counts the two meals.
        press(R.id.button_six);
        feedAheadHeadingRight();
        feedAheadHeadingRight();
        assertEquals(5, panel.snake.size());
        press(R.id.button_eight);
        panel.update();
        press(R.id.button_four);
        panel.update();
        press(R.id.button_two);
        panel.update();
        assertTrue(panel.gameOver);
        assertEquals(2, panel.score);

        press(R.id.img_arrow_left);
        assertFalse(panel.gameOver);
        assertEquals(0, panel.score);
        assertEquals(3, panel.snake.size());
        // Left would reverse a fresh snake that heads right onto its neck, so the restart keeps
        // RIGHT, while two earlier gave UP.
        assertEquals(GamePanel.RIGHT, panel.direction);
    }

    /** Pausing the screen ends the game loop that the surface started. */
    @Test
    public void pauseStopsTheGameLoop() throws InterruptedException {
        // Starts the loop thread, which the test then reads by reflection.
        panel.surfaceCreated(panel.getHolder());
        Thread loop = ReflectionHelpers.getField(panel, "thread");
        assertTrue(loop.isAlive());
        controller.pause();
        // The join is bounded so a loop that does not stop fails the test instead of hanging it.
        loop.join(5000);
        assertFalse(loop.isAlive());
    }

    /** Coming back after the screen was stopped starts a new game. */
    @Test
    public void restartStartsANewGame() {
        feedAheadHeadingRight();
        while (!panel.gameOver) {
            panel.update();
        }
        // A pause and resume without a stop must keep the ended four-segment game.
        controller.pause().resume();
        assertEquals(4, panel.snake.size());
        assertTrue(panel.gameOver);

        controller.pause().stop().restart().resume();
        assertEquals(3, panel.snake.size());
        assertEquals(0, panel.score);
        assertFalse(panel.gameOver);
        assertEquals(GamePanel.RIGHT, panel.direction);
    }
}
