/*
 * Gson target nested as info.lists, where each entry is an address with contact name, phone, the
 * region parts and the street. is_default is the only field with a setter, so a list screen can
 * change it in place without reloading.
 */
package com.ralmetec.hongdou.ui.activity.bean;

import java.util.List;

/** The member's addresses (api/address/index). */
public class AddressIndexBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Null rather than empty when the answer has no lists key, because Gson leaves absent
         * fields unset.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private int id;
            private String name;
            private String tel;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * Read as an int, and 0 when the key is absent.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public int getIs_default() {
                return is_default;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}
