/*
 * Serializable bean for a search that found nothing: a recommendation text plus a list of
 * recommended books, each holding id, name, cover and read rate as strings. Every getter returns
 * the stored value unchanged, so fields stay null until their setters run.
 */
package org.dalsano.shortdrama.ui.home.competitive.search;

import java.io.Serializable;
import java.util.List;

public class SearchNoResultRecommendInfo implements Serializable {
    private String recommendation;
    private List<ResultsBean> results;

    public String getRecommendation() {
        return recommendation;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance.
     */
    public static class ResultsBean implements Serializable {

        private String bookId;
        private String bookName;
        private String cover;
        private String readRate;

        public String getBookId() {
            return bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCover() {
            return cover;
        }

        public String getReadRate() {
            return readRate;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setReadRate(String readRate) {
            this.readRate = readRate;
        }
    }
}
