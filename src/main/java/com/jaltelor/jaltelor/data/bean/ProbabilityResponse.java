package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The odds the server sets for prompts.
 */
public class ProbabilityResponse implements Serializable {
}
