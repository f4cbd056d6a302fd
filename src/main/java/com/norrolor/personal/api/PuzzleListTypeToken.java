package com.norrolor.personal.api;

import com.norrolor.personal.model.Puzzle;

import java.util.List;

/**
 * Gson type token capturing List<Puzzle> for puzzle list responses.
 */
final class PuzzleListTypeToken extends com.google.gson.reflect.TypeToken<List<Puzzle>> {
}
