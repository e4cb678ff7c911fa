/*
 * Nests a goods page as info, then lists, then one ListsBean per item holding id, title, image and
 * price. All fields are read-only. price is kept as a String, so any arithmetic on it needs
 * parsing first.
 */
package com.ralmetec.hongdou.ui.fragment.model.bean;

import java.util.List;

/** A page of the goods on sale (api/goods/index). */
public class GoodsListBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private int id;
            private String title;
            private String image;
            private String price;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
