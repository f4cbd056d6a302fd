/*
 * Gson type token capturing List<Post> for post list responses.
 */
package com.norrolor.personal.api;

import com.norrolor.personal.model.Post;

import java.util.List;

final class PostListTypeToken extends com.google.gson.reflect.TypeToken<List<Post>> {
}
