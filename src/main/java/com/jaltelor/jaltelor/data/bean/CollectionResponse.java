package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to changing the user's collections and play lists.
 */
public class CollectionResponse implements Serializable {
}
