/*
 * Servlet exception that gathers validation messages keyed by a position string, plus an optional
 * error page. Callers add messages and then call raise, which throws this same instance only when
 * at least one message exists.
 */
package it.csi.smrcomms.rpparser.exception;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

public class ValidationException extends ServletException {
	static final long serialVersionUID = 7716247305772588262L;
	private Map messages;
	private String errorPage;

	public ValidationException() {
	}
	
	public ValidationException(String msg) {
		super(msg);
	}
	
	public ValidationException(String msg, String errorPage) {
		super(msg);
		this.setErrorPage(errorPage);
	}

	public ValidationException(Map messages, String errorPage) {
		this.setMessages(messages);
		this.setErrorPage(errorPage);
	}
	
	public String getErrorPage() {
		return this.errorPage;
	}
	
	public void setErrorPage(String errorPage) {
		this.errorPage = errorPage;
	}
	
	protected void setMessages(Map messages) {
		this.messages = messages;
	}
	
	/**
	 * Creates an empty map on first use, so adding to or reading from a fresh instance needs no
	 * null check.
	 */
	public Map getMessages() {
		if (null == this.messages) {
			this.messages = new HashMap();
		}
		return this.messages;
	}
	
	/**
	 * Keys by position, so a second message for the same position replaces the first.
	 */
	public void addMessage(String message, String position) {
		this.getMessages().put(position, message);
	}
	
	public void removeMessage(String position) {
		this.getMessages().remove(position);
	}
	
	public String getMessage(String position) {
		// Gives an empty string rather than null when no message is stored for the position.
		String msg = (String) this.getMessages().get(position);
		return (null == msg) ? "" : msg;
	}
	
	public void raise() throws ValidationException {
		// Checks the field directly, so an instance that never had messages is not thrown.
		if((null != this.messages) && !(this.messages.isEmpty()))
			throw this;
	}
	
	public Throwable getRootCause() {
		return this;
	}
}
