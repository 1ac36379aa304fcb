/*
 * Service factory contract: reports the default address and returns Kannel stubs, either for that
 * address or for a given URL.
 */
package mx.com.draralor.oym.kannelclient.ws;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

@SuppressWarnings("unchecked")
public interface KannelService extends Service{
	
	public String getKannelAddress();
	
	public Kannel getKannel() throws ServiceException;
	
	public Kannel getKannel(URL portAddress) throws ServiceException;
}
