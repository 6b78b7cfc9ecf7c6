package it.csi.smrcomms.reportdin.exception;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

public class ValidationException extends ServletException {

	static final long serialVersionUID = 7716247305772588262L;

	private String errorPage;

	private Map messages;

	public ValidationException() {
    	super();
    }
    // end Validation exception
  
    public ValidationException(String msg) {
    	super(msg);
    }
    // end ValidationException
  
    public ValidationException(String msg, String errorPage) {
        super(msg);
        this.setErrorPage(errorPage);
    }
    //end ValidationExceptioon
    public ValidationException(Map messages, String errorPage) {
        this.setMessages(messages);
        this.setErrorPage(errorPage);
    }
    // end ValidationException
    /**
     * Value of errorPage
     * @return Returns the errorPage.
     */
    public String getErrorPage() {
    	return errorPage;
    }// End getter method.

    /**
     * @param errorPage The errorPage to set.
     */
    public void setErrorPage(String errorPage) {
    	this.errorPage = errorPage;
    }// End setter method.

    /**
     * Value of messages
     * @param messages
     */
    protected void setMessages(Map messages) {
    	this.messages = messages;
    }// End setter method.

    /**
     * @return Returns the messages.
     */
    public Map getMessages() {
    	if (null == messages) this.messages = new HashMap();
    	return messages;
    }// End getter method.
  
    /**
     * To add a message
     * @param message
     * @param position
     */
    public void addMessage(String message, String position){
    	this.getMessages().put(position, message);
    }
    // End addMessage
  
    /**
     * To remove a message 
     * @param position
     */
    public void removeMessage(String position){
    	this.getMessages().remove(position);
    }
    // End removeMessage
  
    /**
     * The message with the input position
     * @param position
     * @return message at the position
     */
    public String getMessage(String position){
    	String p = (String) this.getMessages().get(position);
    	p = (null == p) ? ("") : p;
    	return p;
    }
    // End getMessage 
    public void raise() throws ValidationException{
    	if (null!=messages && !messages.isEmpty()) throw this;
    }
  
    public Throwable getRootCause() { return this; }
    
}
