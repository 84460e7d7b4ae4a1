package org.schabi.newpipe.extractor.exceptions;

/** Stand-in for the NewPipe extractor's ExtractionException: a page could not be read. */
public class ExtractionException extends Exception {

    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(Throwable cause) {
        super(cause);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
