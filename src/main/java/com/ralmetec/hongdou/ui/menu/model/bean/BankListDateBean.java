/*
 * Wraps the bank list for GetBankListListener; each ListBean pairs a Code with a Name.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

import java.util.List;

public class BankListDateBean {

    /**
     * This field is named like java.util.List, yet type positions still resolve to the interface.
     * getList hands out this same list, which is null until set.
     */
    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {


        private String Code;

        private String Name;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
