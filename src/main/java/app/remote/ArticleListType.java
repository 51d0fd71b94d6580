package app.remote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import media.article.Article;

/**
 * The Gson type of a page's JSON-LD: a list of articles.
 */
public final class ArticleListType extends TypeToken<List<Article>> {
}
