/*
 * Wraps one page of articles: the rows, the total page count and the number of the page returned.
 * ZiXunAdapter shows the rows, binding imgUrl, title and createTime. On a tap it passes the row's
 * title and id to RequestData.article.
 */
package com.zallevik.market.bean;

import java.util.List;

public class ArticlesListBean {
    private ArticlesBean articles;

    public ArticlesBean getArticles() {
        return articles;
    }

    public void setArticles(ArticlesBean articles) {
        this.articles = articles;
    }

    public static class ArticlesBean {
        /**
         * Null until set, and ZiXunAdapter calls size on the list it receives.
         */
        private List<RowsBean> rows;
        /**
         * Compared with pageable.pageNumber, this tells whether more pages exist. Nothing here
         * says whether pageNumber counts from 0 or from 1.
         */
        private int totalPages;
        private PageableBean pageable;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public PageableBean getPageable() {
            return pageable;
        }

        public void setPageable(PageableBean pageable) {
            this.pageable = pageable;
        }

        /**
         * Keeps only the page number.
         */
        public static class PageableBean {
            private int pageNumber;

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }
        }

        /**
         * One article row; id identifies the article when ZiXunAdapter opens it.
         */
        public static class RowsBean {
            private int id;
            private String title;
            private String imgUrl;
            /**
             * A plain string that ZiXunAdapter shows without parsing or formatting.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
