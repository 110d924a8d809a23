/*
 * Three-level category tree: data.list holds top-level ListBean entries, each ListBean has a
 * subList of second-level entries, and each of those may carry a threeList of CateThreeListBean.
 * Only SubListBean has setters, for id and title, so a second-level entry can be re-labelled or
 * re-identified by code after parsing; every other field is read-only and filled reflectively,
 * leaving lists null and ints 0 when their keys are absent.
 */
package com.welnora.purchase.model.category;

import java.util.List;

public class CategoryRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String icon;
            private List<SubListBean> subList;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public List<SubListBean> getSubList() {
                return subList;
            }

            public static class SubListBean {
                private int id;
                private String title;
                private String icon;
                /**
                 * Nothing here ties isThreeCategory to threeList: a nonzero flag with a null
                 * threeList, or the reverse, is representable.
                 */
                private int isThreeCategory;
                /**
                 * Uses the same CateThreeListBean type that CategoryListBean.getList() holds, so
                 * parsed entries can be added to a CategoryListBean row without conversion.
                 */
                private List<CateThreeListBean> threeList;

                public int getId() {
                    return id;
                }

                /**
                 * One of the only two setters in the tree, together with setTitle.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public int getIsThreeCategory() {
                    return isThreeCategory;
                }

                public List<CateThreeListBean> getThreeList() {
                    return threeList;
                }
            }
        }
    }
}
