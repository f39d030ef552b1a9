package com.solvilio.dataman.sdk.cognamer.records;

import com.solvilio.dataman.sdk.cognamer.NetworkUtils;

import java.net.InetAddress;
import java.util.LinkedList;

/**
 * Represents a record with network configuration data of the host device.
 */
public class NetworkSettingsRecord extends CogNamerRecord
{
    public static class NetworkSettings
    {
        private boolean mIsDhcpBased = true;
        private boolean mIsLinkLocalIp = false;
        private InetAddress mSubnetMask;
        private InetAddress mGateway;
        private InetAddress mDnsServer;
        private String mDomain = "";

        /**
         * Defaults are kept for any fields that fromBytes cannot read. getByName on a literal
         * address does no lookup. If it throws anyway, the fields stay null.
         */
        public NetworkSettings()
        {
            try
            {
                mSubnetMask = InetAddress.getByName("255.255.0.0");
                mGateway = InetAddress.getByName("0.0.0.0");
                mDnsServer = InetAddress.getByName("0.0.0.0");
            }

            catch(Exception e)
            {

            }
        }

        /**
         * The layout is a flag byte (bit 0 is DHCP, bit 1 is link-local), then subnet, gateway and
         * DNS as 4 bytes each stored least significant byte first, then a length-prefixed ASCII
         * domain. pBytes must hold at least the flag byte; an empty array throws
         * NullPointerException on unboxing.
         */
        static NetworkSettings fromBytes(byte[] pBytes)
        {
            NetworkSettings lNetworkSettings = new NetworkSettings();

            LinkedList<Byte> lList = new LinkedList<>();

            for(int i = 0; i < pBytes.length; i++)
            {
                lList.add(pBytes[i]);
            }

            //get the first byte
            int lFirstByte = lList.pollFirst();

            //get is DHCP
            lNetworkSettings.mIsDhcpBased = ((lFirstByte & 0x01) == 0x01);

            //get is link local IP
            lNetworkSettings.mIsLinkLocalIp = ((lFirstByte & 0x02) == 0x02);

            // With only the flag byte present, the addresses and domain keep their defaults.
            if(lList.size() > 0)
            {
                try {
                    //subnet mask
                    byte[] bs = CogNamerRecord.getBytes(lList, 4);
                    NetworkUtils.swapByteArray(bs);
                    lNetworkSettings.mSubnetMask = InetAddress.getByAddress(bs);

                    //gateway
                    bs = CogNamerRecord.getBytes(lList, 4);
                    NetworkUtils.swapByteArray(bs);
                    lNetworkSettings.mGateway = InetAddress.getByAddress(bs);

                    //dns
                    bs = CogNamerRecord.getBytes(lList, 4);
                    NetworkUtils.swapByteArray(bs);
                    lNetworkSettings.mDnsServer = InetAddress.getByAddress(bs);

                    //domain
                    lNetworkSettings.mDomain = CogNamerRecord.getString(lList);
                }

                catch(Exception e)
                {

                }
            }

            return lNetworkSettings;
        }

        /**
         * Method returns true, if the devices obtains its IP settings dynamically through DHCP.
         * @return true, if the device obtains its IP settings dynamically.
         */
        public boolean isDhcpBased()
        {
            return mIsDhcpBased;
        }

        /**
         * Method returns true, if the device has a link local IP address.
         * @return true, if the device has a link local IP address
         */
        public boolean isLinkLocalIp()
        {
            return mIsLinkLocalIp;
        }

        /**
         * Method returns the subnet mask.
         * @return the subnet mask
         */
        public InetAddress getSubnetMask() {
            return mSubnetMask;
        }

        /**
         * Method returns the network gateway address.
         * @return the address of the network gateway
         */
        public InetAddress getGateway() {
            return mGateway;
        }

        /**
         * Method returns the IP address of the DNS server.
         * @return the IP address of the DNS server
         */
        public InetAddress getDnsServer() {
            return mDnsServer;
        }

        public String getDomain()
        {
            return mDomain;
        }
    }

    public NetworkSettingsRecord()
    {
        mType = 0x24;
    }

    /**
     * Gets the network settings.
     * @return the network settings
     */
    public NetworkSettings getNetworkSettings()
    {
        // Parses mData again on every call and returns a new object each time.
        return NetworkSettings.fromBytes(mData);
    }
}
