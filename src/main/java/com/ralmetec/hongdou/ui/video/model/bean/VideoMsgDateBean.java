/*
 * The whole comment-list reply, wrapper included. Unlike the beans wrapped in LzyResponse, it
 * declares code, msg and info itself, so it is parsed as the top-level type.
 */
package com.ralmetec.hongdou.ui.video.model.bean;

import java.util.List;

/**
 * The answer of api/video/getComments: {code, msg, info: {Commentlist: [...]}}.
 */
public class VideoMsgDateBean {

    /**
     * msg has no getter, so callers can read only code and info.
     */
    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * The list field is capitalised to match its JSON key. Each entry nests its own author,
         * which holds only an avatar and a name.
         */
        private List<CommentlistBean> Commentlist;

        public List<CommentlistBean> getCommentlist() {
            return Commentlist;
        }

        public static class CommentlistBean {
            private String Content;
            private String Datetime;
            private UserinfoBean Userinfo;

            public String getContent() {
                return Content;
            }

            public String getDatetime() {
                return Datetime;
            }

            public UserinfoBean getUserinfo() {
                return Userinfo;
            }

            /**
             * This is a separate class from VideoDateBean.UserinfoBean and carries just two
             * fields, so the two types are not interchangeable.
             */
            public static class UserinfoBean {
                private String HeadIcon;
                private String NiName;

                public String getHeadIcon() {
                    return HeadIcon;
                }

                public String getNiName() {
                    return NiName;
                }
            }
        }
    }
}
