package com.music.yizuu.data.bean;

import com.jaltelor.jaltelor.data.bean.CategoryResponse;

/**
 * The music categories (/show_new_category/): the same data as the picker's CategoryResponse.
 */
public class wwbtech_CategoryBean extends CategoryResponse {
}
