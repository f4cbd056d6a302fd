package com.norrolor.personal.puzzle;

/**
 * Tile position on sliding puzzle game board.
 */
public final class TilePosition {
    /**
     * A row of -1 is the initial value, set before any real position is assigned.
     */
    public int column = 0;
    public int row = -1;
}
