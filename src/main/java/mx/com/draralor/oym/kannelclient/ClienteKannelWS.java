/*
 * Command-line client that sends an SMS through a remote SOAP service. It reads the endpoint from
 * config.properties on the classpath, points a KannelProxy at it and picks one of three service
 * calls by how many arguments were given. The reply is printed and logged, and main exits with
 * status 1 when no reply came back.
 */
package mx.com.draralor.oym.kannelclient;

import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Properties;

import mx.com.draralor.oym.kannelclient.ws.KannelProxy;

import org.apache.log4j.Logger;

@SuppressWarnings("unused")
public class ClienteKannelWS {

	private Logger logger = Logger.getLogger(ClienteKannelWS.class);

	public static String Kannel_address = null;

	public static void main(String args[]){
		ClienteKannelWS clienteKannelWS = new ClienteKannelWS();
		if (clienteKannelWS.ejecutaClienteWS(args) == null)
			System.exit(1);
	}

	public String ejecutaClienteWS(String args[]){
		String respuesta = null;
		try {
				String msgWS = null;
				
				Properties prop = new Properties(); 
  		  	    // If config.properties is not on the classpath the stream is null, Properties.load
  		  	    // throws, and the generic catch below ends the run with a null reply.
  		  	    try (InputStream config = ClienteKannelWS.class.getClassLoader().getResourceAsStream("config.properties")) {
  		  	    	prop.load(config);
  		  	    }
  		  	    String endpoint = prop.getProperty("endponit"); 
				KannelProxy kannelProxy = new KannelProxy();
				kannelProxy.setEndpoint(endpoint);
				// Copies the endpoint into the public static field, where it stays after this call
				// returns.
				Kannel_address = endpoint;
				logger.info("---------------------------------------------------------------------------");
				logger.info("EndPoint: "+endpoint);	  		  	    
				 					
				// Five or more arguments pick the five-argument call, and any beyond the fifth are
				// only logged. Exactly four or three arguments pick the shorter calls, and fewer
				// than three send nothing, so the reply stays null.
				if(args.length >= 5){
					logger.info("parametros: ");
					for(int i = 0 ; i < args.length; i++){
						// Argument 1 is passed as the password, so it is logged as asterisks.
						logger.info(i == 1 ? "****" : args[i]);
					}
					msgWS = kannelProxy.enviaMsgSMS(
						args[0], args[1], args[2], args[3], args[4]);
					System.out.println(msgWS);
				}else{
					if(args.length == 4){
						logger.info("parametros: ");
						for(int i = 0 ; i < args.length; i++){
							logger.info(i == 1 ? "****" : args[i]);
						}
						msgWS = kannelProxy.enviaMsgSMS2(
								args[0], args[1], args[2], args[3] 
										);
						System.out.println(msgWS);
					}
					if(args.length == 3){
						logger.info("parametros: ");
						for(int i = 0 ; i < args.length; i++){
							logger.info(i == 1 ? "****" : args[i]);
						}
						msgWS = kannelProxy.enviaMsgSMS3(
								args[0], args[1], args[2]);
						System.out.println(msgWS);
					}					
				}
			
			System.out.println("Respuesta ws msg: "+msgWS);
			logger.info("Respuesta ws msg: "+msgWS);
			respuesta = msgWS;
			logger.info("---------------------------------------------------------------------------");
		} catch (RemoteException remoteException) {
			System.err.println("ERROR: " + remoteException);
			logger.error("ERROR: " + remoteException.getMessage(), remoteException);
		}catch(Exception e){
			System.err.println("ERROR: " + e);
			logger.error("ERROR: " + e.getMessage(), e);
		}
		
		// respuesta holds the service reply; it stays null when nothing was sent or the call failed.
		return(respuesta);
	}
}
