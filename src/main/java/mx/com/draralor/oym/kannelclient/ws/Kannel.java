/*
 * Remote SMS contract: three send calls taking user, password and recipient, plus message and
 * sender, message only, or neither.
 */
package mx.com.draralor.oym.kannelclient.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Kannel extends  Remote  {
	
	public String enviaMsgSMS(String usr, String pass, String msg, String from, String to)throws RemoteException;
	
	public String enviaMsgSMS2(String usr, String pass, String msg, String to)throws RemoteException;
	
	public String enviaMsgSMS3(String usr, String pass, String to)throws RemoteException;
};
