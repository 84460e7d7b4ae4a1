package com.jaltelor.jaltelor.data.bean;

/**
 * A topic feed: each section (DataBeanX) is a topic; top_coll "1" groups it at the head.
 */
public class TopicListBean extends ChoicesBean {
}
